/*
 * Links a device contact into the account given by accountSupplier and reports on that link. It
 * reads a ContactSyncResult summary for a contact, then creates a raw contact in the account,
 * merges chosen fields into the account's existing raw contact, or moves a movable raw contact
 * over, and finishes by requesting a contacts sync. loadContactDetails must run before
 * uploadContacts and verifyAndSync, because it stores the ids they compare against a fresh fetch.
 * getSyncStatus reads outbox and mapping state from the app's Room database. Account labels and
 * icons come from AccountManager authenticators, and icons are cached per account type.
 */
package unnamed

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorDescription
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.RemoteException
import android.provider.ContactsContract
import androidx.core.graphics.drawable.toBitmap
import androidx.room.Room

import io.prilerel.core.storage.db.PrilerelDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ContactPropertyKind
import unnamed.ContactPropertyKind as RelationType
import unnamed.LinkedContactRow as ContactMeta
import unnamed.ListEntry as ContactDetail
import unnamed.MoveSource as OrganizationData
import unnamed.RawContactSummary as ContactSyncResult

class ContactSyncManager(
    private val context: Context,
    private val accountSupplier: () -> Account?
) {
	/**
	 * Contact id saved by loadContactDetails. It stays 0 until then, and uploadContacts and
	 * verifyAndSync refetch the summary with it.
	 */
	private var rawContactId = 0L
	/**
	 * Own raw contact id seen at load time. uploadContacts refuses to write when a fresh fetch
	 * gives a different value, including null versus non-null.
	 */
	private var remoteId: Long? = null
	/**
	 * Movable raw contact id seen at load time, which verifyAndSync requires to match the current
	 * one.
	 */
	private var localId: Long? = null
	/**
	 * Icons keyed by account type; the null key gets the same lock icon as types with no
	 * authenticator.
	 */
	private val iconCache = HashMap<String?, Bitmap?>()
	/**
	 * Finds the installed authenticator for an account type; a null type never matches.
	 */
	private fun findAuthenticator(type: String?): AuthenticatorDescription? {
		if (type == null) return null
		return AccountManager.get(context).authenticatorTypes.find { it.type == type }
	}
	/**
	 * Writes the fields whose fieldKey is in keys to the contact chosen by loadContactDetails.
	 * Returns false if the summary can't be read, the own raw contact changed since loading, or
	 * any key no longer matches a field. Returns true with nothing done when there is no account.
	 */
	suspend fun uploadContacts(keys: List<String>) = accountSupplier()?.let { account ->
		val vo = onIo(context) { ContactSyncResult.fetch(it, account, rawContactId) } ?: return@let false
		val remote = vo.ownRawContactId
		if (remote != remoteId) return@let false
		val parsedMap = vo.fields.associateBy { fieldKey(it.data) }
		// return@let inside map aborts the whole upload on the first unknown key, before anything
		// is written.
		val items = keys.map { parsedMap[it]?.data ?: return@let false }
		if (remote == null) {
			val local = vo.source
			onIo(context) { createRawContact(it, account, rawContactId, local, items) }
		} else {
			onIo(context) { mergeIntoRawContact(it, account, remote, items) }
		}
		requestSync(account)
		true
	} ?: true
	/**
	 * Merges each contact in order and reports the count done so far (1, 2, 3 for three ids), then
	 * requests a single sync for the batch. The result holds per-state counts and the ids that did
	 * not fail; for ids 5, 6, 7 where 6 fails, that set is {5, 7}.
	 */
	suspend fun importContacts(contactIds: List<Long>, onProgress: ProgressSink<Int>): BulkResult? {
		return accountSupplier()?.let { account ->
			val changes = contactIds.mapIndexed { index, id ->
				val state = mergeContact(account, id)
				onProgress.report(index + 1)
				id to state
			}
			val byState = changes.groupingBy { it.second }.eachCount()
			requestSync(account)
			BulkResult(
				byState[ContactSyncState.CREATED] ?: 0,
				byState[ContactSyncState.ENRICHED] ?: 0,
				byState[ContactSyncState.FAILED] ?: 0,
				byState[ContactSyncState.MOVED] ?: 0,
				changes.filter { it.second != ContactSyncState.FAILED }.mapTo(HashSet()) { it.first }
			)
		} ?: BulkResult(contactIds.size)
	}
	/**
	 * Returns null when there is no account, no summary, no own raw contact or no mapping row;
	 * otherwise derives the state from the app database.
	 */
	suspend fun getSyncStatus(contactId: Long): ItemState? {
		return accountSupplier()?.let { account ->
			val vo = onIo(context) { ContactSyncResult.fetch(it, account, contactId) } ?: return@let null
			val remote = vo.ownRawContactId ?: return@let null
			// Opens the database with every listed migration, and use closes it once a state is
			// picked.
			val db = Room.databaseBuilder(context.applicationContext, PrilerelDatabase::class.java, "prilerel.db")
				.addMigrations(
					PrilerelDatabase.MIGRATION_1_2,
					PrilerelDatabase.MIGRATION_2_3,
					PrilerelDatabase.MIGRATION_3_4,
					PrilerelDatabase.MIGRATION_4_5,
					PrilerelDatabase.MIGRATION_5_6,
					PrilerelDatabase.MIGRATION_6_7
				)
				.build()
			db.use {
				val snapshot = db.contactMapDao().findByRawContactId(remote) ?: return@let null
				val pending = db.outboxDao().findByContact(snapshot.contactKey)
				// Order matters: a quarantined outbox item outranks pending ones, and both outrank
				// the stored sync status and the local- key prefix.
				if (pending.any { it.failed }) return@let ItemState.FAILED
				if (pending.any { !it.failed }) return@let ItemState.QUEUED
				if (snapshot.syncState == 3) return@let ItemState.CONFLICT
				if (snapshot.contactKey.startsWith("local-")) return@let ItemState.QUEUED
				ItemState.SYNCED
			}
		}
	}
	/**
	 * Picks one action per contact. It moves the movable raw contact when nothing blocks it, and
	 * otherwise creates or merges. It fails when there is no summary, there are no fields, the
	 * move returns false, a create has no creatable field, or the provider throws RemoteException.
	 */
	private suspend fun mergeContact(account: Account, contactId: Long): ContactSyncState {
		val vo = onIo(context) { ContactSyncResult.fetch(it, account, contactId) } ?: return ContactSyncState.FAILED
		// Only the first component of each field, the record itself, is passed on.
		val uploadable = vo.fields.map { (key, _) ->
			key
		}.takeIf { it.isNotEmpty() } ?: return ContactSyncState.FAILED
		val remoteUri = vo.ownRawContactId
		val movableId = vo.movableRawContactId
		return if (movableId != null && vo.blockingKinds.isEmpty()) {
			onIo(context) { moveRawContact(it, account, movableId) }.takeIf { it } ?: return ContactSyncState.FAILED
			ContactSyncState.MOVED
		} else {
			// A new raw contact needs at least one field that canCreateContact accepts; merging
			// into an existing one has no such check.
			if (remoteUri == null && uploadable.none { canCreateContact(it) }) return ContactSyncState.FAILED
			try {
				if (remoteUri == null) {
					val local = vo.source
					onIo(context) { createRawContact(it, account, contactId, local, uploadable) }
					ContactSyncState.CREATED
				} else {
					onIo(context) { mergeIntoRawContact(it, account, remoteUri, uploadable) }
					ContactSyncState.ENRICHED
				}
			} catch (e: RemoteException) {
				ContactSyncState.FAILED
			}
		}
	}
	/**
	 * Loads display data and saves the contact id and raw contact ids that uploadContacts and
	 * verifyAndSync later compare against.
	 */
	suspend fun loadContactDetails(contactId: Long): ContactDetailsResult? {
		return accountSupplier()?.let { account ->
			val vo = onIo(context) { ContactSyncResult.fetch(it, account, contactId) } ?: return@let null
			val local = vo.movableRawContactId
			val remote = vo.ownRawContactId
			rawContactId = contactId
			remoteId = remote
			localId = local
			// Reads the aggregate contact's display name. It is null when the row is missing or
			// the query returns no cursor.
			val name = context.contentResolver.query(
				ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId),
				arrayOf("display_name"),
				null,
				null,
				null
			)?.use {
				if (it.moveToFirst()) it.getString(0) else null
			}
			// Joining is offered only when the account holds no raw contact for this contact yet.
			val canJoin = remote == null
			// A move source is built only for a movable raw contact and lists the kinds blocking
			// the move; an empty list is what lets mergeContact move it.
			val organization = if (local != null) {
				val relationTypes = vo.blockingKinds.map { kind ->
					when (kind) {
						ContactPropertyKind.EVENT -> RelationType.EVENT
						ContactPropertyKind.RELATION -> RelationType.RELATION
						ContactPropertyKind.SIP_ADDRESS -> ContactPropertyKind.SIP_ADDRESS
					}
				}
				OrganizationData(relationTypes)
			} else {
				null
			}
			val details = vo.fields.map { (keyData, accountTypes) ->
				val sortKey = fieldKey(keyData)
				val type = when (keyData) {
					is PhoneRecord -> DetailType.PHONE
					is EmailRecord -> DetailType.EMAIL
					is AddressRecord -> DetailType.ADDRESS
					is OrganizationRecord -> DetailType.ORGANIZATION
					is NoteRecord -> DetailType.NOTE
					is InstantMessageRecord -> DetailType.IM
					is BirthdayRecord -> DetailType.BIRTHDAY
					is AnniversaryRecord -> DetailType.ANNIVERSARY
					is NicknameRecord -> DetailType.NICKNAME
					is WebsiteRecord -> DetailType.WEBSITE
				}
				// Blank parts are dropped, so street "1 Main St" and city "Springfield" with
				// everything else blank give "1 Main St, Springfield". An IM with protocol SKYPE
				// and no custom label shows as "skype: " followed by the handle.
				val value = when (keyData) {
					is PhoneRecord -> keyData.phone.number
					is EmailRecord -> keyData.value
					is AddressRecord -> listOf(
						keyData.address.street,
						keyData.address.poBox,
						keyData.address.neighborhood,
						keyData.address.city,
						keyData.address.region,
						keyData.address.postcode,
						keyData.address.country
					).filter { it.isNullOrBlank().not() }.joinToString(", ")
					is OrganizationRecord -> listOf(
						keyData.organization.company,
						keyData.organization.title,
						keyData.organization.department
					).filter { it.isNullOrBlank().not() }.joinToString(" · ")
					is NoteRecord -> keyData.value
					is InstantMessageRecord ->
						"${keyData.im.customProtocol ?: keyData.im.protocol.name.lowercase()}: ${keyData.im.handle}"
					is BirthdayRecord -> keyData.value
					is AnniversaryRecord -> keyData.value
					is NicknameRecord -> keyData.value
					is WebsiteRecord -> keyData.value
				}
				// Account types that resolve to the same label collapse into one entry.
				val accountLabel = accountTypes.map { getAccountLabel(it) }.distinct().joinToString(", ")
				val icons = loadIcons(accountTypes)
				ContactDetail(sortKey, type, value, accountLabel, icons)
			}
			ContactDetailsResult(name, details, canJoin, organization)
		}
	}
	/**
	 * Moves the raw contact that was movable at load time, but only if a fresh fetch still reports
	 * the same movable id. Returns false when any step fails and true when there is no account.
	 */
	suspend fun verifyAndSync() = accountSupplier()?.let { account ->
		val vo = onIo(context) {
			ContactSyncResult.fetch(
				it,
				account,
				rawContactId
			)
		} ?: return@let false
		val remote = vo.movableRawContactId ?: return@let false
		val local = localId ?: return@let false
		if (remote != local) return@let false
		onIo(context) { moveRawContact(it, account, remote) }.takeIf { it } ?: return@let false
		requestSync(account)
		true
	} ?: true
	/**
	 * Stores the request time in private preferences, then asks for an expedited, forced sync of
	 * the contacts authority for this account.
	 */
	private fun requestSync(account: Account) {
		val appContext = context.applicationContext
		val lastSyncRequestedAt = appContext.getSharedPreferences("prilerel_user_prefs", 0)
		val currentTimeMillis = System.currentTimeMillis()
		lastSyncRequestedAt.edit().putLong("sync_requested_at", currentTimeMillis).apply()
		ContentResolver.requestSync(
			account,
			"com.android.contacts",
			Bundle().apply {
				putBoolean("expedited", true)
				putBoolean("force", true)
			}
		)
	}
	/**
	 * Lists the account's raw contacts with icons, labels and move state; not being movable takes
	 * precedence over needing review.
	 */
	suspend fun getRawContacts() = accountSupplier()?.let { account ->
		onIo(
			context
		) { queryRawContacts(it, account) }.map { (id, uri, accountTypes, local, entryCount, movable, needsReview) ->
			val icons = loadIcons(accountTypes)
			val labels = accountTypes.map { getAccountLabel(it) }.distinct().joinToString(", ")
			ContactMeta(
				id, uri, labels, local, entryCount, icons,
				when {
					!movable -> AccountMoveState.NONE
					needsReview -> AccountMoveState.NEEDS_REVIEW
					else -> AccountMoveState.MOVES
				}
			)
		}
	} ?: emptyList()
	/**
	 * Returns one icon per distinct account type in first-seen order and skips types whose icon is
	 * null.
	 */
	private fun loadIcons(accountTypes: List<String?>): ArrayList<Bitmap> {
		val icons = arrayListOf<Bitmap>()
		for (type in accountTypes.distinct()) {
			// getOrPut treats a stored null as absent, so a failed package lookup is retried on
			// every call instead of being served from the cache.
			iconCache.getOrPut(type) {
				val authenticator = findAuthenticator(type)
				if (authenticator == null) {
					// A null type, or one with no installed authenticator, gets the lock icon.
					context.getDrawable(R.drawable.ic_lock)?.toBitmap(96, 96)
				} else {
					try {
						context.packageManager.getApplicationIcon(authenticator.packageName).toBitmap(
							96,
							96
						)
					} catch (e: PackageManager.NameNotFoundException) {
						null
					}
				}
			}?.let { icons.add(it) }
		}
		return icons
	}
	/**
	 * Uses the local label for null types and types with no authenticator. Otherwise it uses the
	 * authenticator's own label, falling back to the raw type string if its package or label
	 * resource can't be found.
	 */
	private fun getAccountLabel(type: String?): String {
		var label = context.getString(R.string.raw_label_local)
		if (type != null) {
			val authenticator = findAuthenticator(type)
			if (authenticator != null) {
				label = try {
					context.packageManager.getResourcesForApplication(authenticator.packageName)
						.getString(authenticator.labelId)
				} catch (e: PackageManager.NameNotFoundException) {
					type
				} catch (e: Resources.NotFoundException) {
					type
				}
			}
		}
		return label
	}
}

/** Runs [block] with [context] on the IO dispatcher. */
private suspend fun <T> onIo(context: Context, block: (Context) -> T): T =
	withContext(Dispatchers.IO) { block(context) }

// The names the code above uses for the progress callback and for the contact_map, outbox, postal
// address and IM rows, mapped onto the real ones here.
private typealias ProgressSink<T> = (T) -> Unit

private fun <T> ProgressSink<T>.report(value: T) = invoke(value)

/**
 * getSyncStatus checks this key for the local- prefix.
 */
private val ContactMapEntity.contactKey get() = protonContactId

private val ContactMapEntity.syncState get() = syncStatus

/**
 * A quarantined outbox item is what getSyncStatus reports as FAILED.
 */
private val OutboxItem.failed get() = quarantined

private val ContactDetails.poBox get() = extended

private val ContactDetails.city get() = locality

private val ContactDetails.postcode get() = postalCode

private val ContactIdentity.customProtocol get() = label
