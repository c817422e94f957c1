/*
 * Reads raw contacts from the platform contacts provider and works out which fields other accounts
 * hold that the own account lacks. ContactQueryResolver turns one raw contact's data rows into a
 * ContactId of typed records and caches each result. newFields compares those records by fieldKey,
 * keeps only the fields the own raw contact lacks, and lists the account types that hold each one.
 * linkedFields and contactId run the same comparison over ContactRows. withContactsClient opens
 * the provider client that the query helpers need and closes it when they return.
 */
package unnamed

import android.accounts.Account
import android.content.ContentProviderClient
import android.content.Context
import android.os.RemoteException
import android.provider.ContactsContract

/** One raw contact of an aggregate contact; preferred means it has a source id (it was synced). */
class RawContactRow(
	@JvmField val rawContactId: Long,
	@JvmField val accountName: String?,
	@JvmField val accountType: String?,
	@JvmField val preferred: Boolean
)

/** The fields of one raw contact, with its name row's display name (data1) and structured name. */
class ContactId(@JvmField val name: String?, @JvmField val nickname: ContactField?, @JvmField val records: List<ContactRecord>)

/**
 * The name a contact made from other accounts' fields takes in the Proton account: its display
 * name (value) and structured name (field), DispatchFunction2 kind 1's name row.
 */
class ContactLabel(@JvmField val value: String?, @JvmField val field: ContactField?)

/** Reads the data rows of raw contacts, each raw contact once per prefix. */
class ContactQueryResolver(private val client: ContentProviderClient) {
	/**
	 * Null results are cached too, so a raw contact without rows is queried only once per prefix.
	 */
	private val cache = HashMap<String, ContactId?>()

	/** Null when the raw contact has no data rows. */
	fun getCachedId(prefix: String, rawContactId: Long): ContactId? {
		val key = prefix + rawContactId
		// Checking containsKey, not comparing with null, is what lets a cached null be reused.
		if (cache.containsKey(key)) return cache[key]
		val details = read(rawContactId)
		cache[key] = details
		return details
	}

	private fun read(rawContactId: Long): ContactId? {
		// The projection positions are 0 mimetype, 1 data1, 2 data2, 3 to 9 data4 to data10, and
		// 10 data3; rows come in _id order, and a null cursor yields null just like a contact
		// without rows.
		val cursor = client.query(
			ContactsContract.Data.CONTENT_URI,
			arrayOf("mimetype", "data1", "data2", "data4", "data5", "data6", "data7", "data8", "data9", "data10", "data3"),
			"raw_contact_id = ?",
			arrayOf(rawContactId.toString()),
			"_id"
		) ?: return null
		// Every row counts, even one of a kind handled nowhere below, so such a raw contact gives
		// empty records rather than null.
		var rows = 0
		var name: String? = null
		var structuredName: ContactField? = null
		val records = ArrayList<ContactRecord>()
		cursor.use {
			while (it.moveToNext()) {
				rows++
				fun text(index: Int): String? = if (it.isNull(index)) null else it.getString(index)
				// data2 read as an int; it is the type code that phones, addresses, IM accounts
				// and events match against.
				val type = if (it.isNull(2)) null else it.getInt(2)
				val value = text(1)
				when (it.getString(0)) {
					// Only the first name row in _id order is used; later name rows are ignored.
					ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> if (name == null) {
						name = value
						// data2 given, data3 family, data5 middle, data4 prefix, data6 suffix
						val parts = ContactField(text(2), text(10), text(4), text(3), text(5))
						// A name row with only data1 leaves structuredName null rather than
						// holding an all-null ContactField.
						if (parts != ContactField(null, null, null, null, null)) structuredName = parts
					}
					// Imported phones and addresses are never primary (CompositeAction 26/28 copy them so).
					ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE ->
						if (!value.isNullOrBlank()) records.add(PhoneRecord(ContactSummary(value, ContactSource2.entries.find { it.code == type } ?: ContactSource2.OTHER, false)))
					ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE ->
						if (!value.isNullOrBlank()) records.add(EmailRecord(value))
					ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE -> {
						// data4 street, data7 city, data8 region, data9 postcode, data10 country, data6 neighborhood, data5 PO box
						val parts = listOf(text(3), text(6), text(7), text(8), text(9), text(5), text(4))
						// An address is kept when any listed part is set; data1, the formatted
						// address, is not among them, so a row holding only data1 is dropped.
						if (parts.any { part -> part != null }) {
							// A missing or unknown type code falls back to OTHER.
							val postalType = PostalType.entries.find { it.code == type } ?: PostalType.OTHER
							records.add(AddressRecord(ContactDetails(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6], postalType, false)))
						}
					}
					ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE ->
						// data1 company, data4 title, data5 department
						if (value != null || text(3) != null || text(4) != null) {
							// The arguments go in the order company, department (data5), title
							// (data4).
							records.add(OrganizationRecord(OrganizationData(value, text(4), text(3))))
						}
					ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE ->
						if (!value.isNullOrBlank()) records.add(NoteRecord(value))
					ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE -> if (!value.isNullOrBlank()) {
						// The protocol code is data5; a missing or unknown code means CUSTOM, and
						// only then is the custom protocol name in data6 kept.
						val code = if (it.isNull(4)) null else it.getInt(4)
						val protocol = ImProtocol.entries.find { it.code == code } ?: ImProtocol.CUSTOM
						val imType = ImType.entries.find { it.code == type } ?: ImType.OTHER
						records.add(InstantMessageRecord(ContactIdentity(value, protocol, if (protocol == ImProtocol.CUSTOM) text(5) else null, imType)))
					}
					// Other event types have no field here; ContactDataKindsCompanion counts them as
					// lost by a move.
					ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE -> if (!value.isNullOrBlank()) when (type) {
						ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY -> records.add(BirthdayRecord(value))
						ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY -> records.add(AnniversaryRecord(value))
					}
					ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE ->
						if (!value.isNullOrBlank()) records.add(NicknameRecord(value))
					ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE ->
						if (!value.isNullOrBlank()) records.add(WebsiteRecord(value))
				}
			}
		}
		// Zero rows gives null, which getCachedId caches like any other result.
		if (rows == 0) return null
		return ContactId(name, structuredName, records)
	}
}

/** The kinds of data a raw contact holds that the Proton account keeps no field for. */
object ContactDataKindsCompanion {
	/** rows are (mimetype, data2) pairs of one raw contact. */
	@JvmStatic
	fun fromRows(rows: List<Pair<String?, Int?>>): List<ContactPropertyKind> = rows.mapNotNull { (mimeType, type) ->
		when (mimeType) {
			// Birthday and anniversary events map to nothing because they have fields; every other
			// event type, a null type included, is EVENT. Example: rows (Event, birthday), (Event,
			// other), (Relation, any) and (Event, custom) give EVENT and RELATION once each, in
			// the enum's declaration order.
			ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE ->
				if (type == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY ||
					type == ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY
				) null else ContactPropertyKind.EVENT
			ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE -> ContactPropertyKind.RELATION
			ContactsContract.CommonDataKinds.SipAddress.CONTENT_ITEM_TYPE -> ContactPropertyKind.SIP_ADDRESS
			else -> null
		}
	}.distinct().sorted()
}

/**
 * What RawContactSync (kind 0) finds for one aggregate contact. details holds the own raw
 * contact's ContactId (if any) and a (account type, ContactId) pair per raw contact of another
 * account; fields are the other accounts' fields the own raw contact lacks.
 */
class RawContactSummary(
	@JvmField val ownRawContactId: Long?,
	@JvmField val source: ContactLabel?,
	details: List<Any?>,
	@JvmField val movableRawContactId: Long?,
	@JvmField val blockingKinds: List<ContactPropertyKind>
) {
	/**
	 * Computed once from details at construction; details itself is not kept.
	 */
	@JvmField
	val fields: List<FieldSource> = newFields(details)

	/**
	 * fetch runs RawContactSync kind 0 on a provider client that is closed before the result is
	 * returned.
	 */
	companion object {
		/** Null when the contact has no live raw contact. */
		fun fetch(context: Context, account: Account, contactId: Long): RawContactSummary? =
			withContactsClient(context) { RawContactSync(account, contactId, 0).invoke(it) as RawContactSummary? }
	}
}

/**
 * The fields of other accounts that the own raw contact lacks, each with the account types holding
 * it: details holds the own raw contact's ContactId (if any) and an (account type, ContactId) pair
 * per raw contact of another account.
 */
fun newFields(details: List<Any?>): List<FieldSource> {
	// Only the ContactId entry, which is the own raw contact, feeds ownKeys; Pair entries are
	// skipped here, and ContactId entries are skipped in the loop below.
	val ownKeys = details.filterIsInstance<ContactId>().flatMap { it.records }.mapTo(HashSet()) { fieldKey(it) }
	// Insertion order keeps the fields in the order they are first met across accounts.
	val byKey = LinkedHashMap<String, Pair<ContactRecord, ArrayList<String?>>>()
	for (entry in details) {
		if (entry !is Pair<*, *>) continue
		val accountType = entry.first as String?
		for (record in (entry.second as ContactId).records) {
			val key = fieldKey(record)
			if (key in ownKeys) continue
			// Example: the own raw contact holds email a, account X holds a and b, and account Y
			// holds b; the result is one FieldSource for b with types [X, Y]. The same field twice
			// in one account lists its type twice.
			byKey.getOrPut(key) { record to ArrayList() }.second.add(accountType)
		}
	}
	return byKey.values.map { FieldSource(it.first, it.second) }
}

/** newFields over ContactRows: own is the own raw contact's row, others (account type, row) pairs. */
fun linkedFields(own: ContactRow?, others: List<*>): ArrayList<FieldSource> =
	ArrayList(newFields(listOfNotNull(own?.let { contactId(it) }) + others.map { (it as Pair<*, *>).first to contactId(it.second as ContactRow) }))

/** A ContactRow's fields as the linked import's records (blank notes dropped, as ContactQueryResolver does). */
private fun contactId(row: ContactRow): ContactId {
	// Records are added kind by kind in a fixed order, and that order becomes the order of
	// newFields' result.
	val records = ArrayList<ContactRecord>()
	row.phones.mapTo(records) { PhoneRecord(it as ContactSummary) }
	row.emails.mapTo(records) { EmailRecord(it as String) }
	row.addresses.mapTo(records) { AddressRecord(it as ContactDetails) }
	row.organization?.let { records.add(OrganizationRecord(it)) }
	row.notes.filter { !(it as String).isBlank() }.mapTo(records) { NoteRecord(it as String) }
	row.imAccounts.mapTo(records) { InstantMessageRecord(it as ContactIdentity) }
	row.birthday?.let { records.add(BirthdayRecord(it)) }
	row.anniversary?.let { records.add(AnniversaryRecord(it)) }
	row.nicknames.mapTo(records) { NicknameRecord(it as String) }
	row.websites.mapTo(records) { WebsiteRecord(it as String) }
	return ContactId(row.displayName, row.structuredName, records)
}

/**
 * The contacts that have a raw contact outside the Proton account and whose other accounts add a
 * field the Proton account lacks (one it can create a contact from, when it has none), by display
 * name: DispatchFunction3 kind 21 over the provider.
 */
@Suppress("UNCHECKED_CAST")
fun queryRawContacts(context: Context, account: Account): List<LinkedContactSummary> =
	withContactsClient(context) { DispatchFunction3(account, 21.toByte()).invoke(it) as List<LinkedContactSummary> }

// ContactSyncManager.getRawContacts takes a LinkedContactSummary apart in field order.
operator fun LinkedContactSummary.component1() = contactId
/**
 * A destructuring declaration of seven names binds these in order, so reordering them changes what
 * each position receives.
 */
operator fun LinkedContactSummary.component2(): String? = displayName
@Suppress("UNCHECKED_CAST")
operator fun LinkedContactSummary.component3() = sourceAccountTypes as List<String?>
operator fun LinkedContactSummary.component4() = hasProtonCopy
operator fun LinkedContactSummary.component5() = newFieldCount
operator fun LinkedContactSummary.component6() = movable
operator fun LinkedContactSummary.component7() = moveLoses

/** Runs block with a client of the contacts provider, released afterwards. */
fun <T> withContactsClient(context: Context, block: (ContentProviderClient) -> T): T {
	// A null client, when the provider cannot be reached, becomes a RemoteException before block
	// runs.
	val client = context.contentResolver.acquireContentProviderClient(ContactsContract.AUTHORITY)
		?: throw RemoteException("contacts provider unavailable")
	try {
		return block(client)
	} finally {
		// This runs even when block throws, so block must not keep the client after it returns.
		client.close()
	}
}
