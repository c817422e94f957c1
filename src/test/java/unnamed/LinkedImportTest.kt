/*
 * Tests ContactSyncManager's import of contacts from other accounts into the Proton account
 * against ContactsProviderStandIn. Raw contacts are inserted as a sync adapter, and where needed
 * an AggregationExceptions KEEP_TOGETHER row joins them into one contact. getRawContacts then
 * lists the candidates, importContacts moves or copies them, and loadContactDetails with
 * uploadContacts imports chosen fields. protonRows reads the account's data back as
 * last-MIME-segment:value strings, for example phone_v2:+1 555 0100, in a set that every assertion
 * compares.
 */
package unnamed

import android.accounts.Account
import android.content.ContentValues
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import io.prilerel.stub.contacts.ContactsProviderStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Importing linked contacts from other accounts into the Proton account. */
@RunWith(RobolectricTestRunner::class)
class LinkedImportTest {
	private val context = RuntimeEnvironment.getApplication()
	private val proton = Account("me@proton.test", "io.prilerel.account")
	/**
	 * The lambda supplies the account to import into, and every test uses the same proton account.
	 */
	private val manager = ContactSyncManager(context) { proton }

	/**
	 * The provider is registered before each test, so every resolver call in the helpers reaches
	 * it.
	 */
	@Before
	fun registerProvider() {
		Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
	}

	/**
	 * Inserts a raw contact under the given account, then one data row per pair with the value in
	 * data1. It returns the new raw contact id parsed from the last path segment of the inserted
	 * URI.
	 */
	private fun rawContact(accountName: String, accountType: String, vararg data: Pair<String, String>): Long {
		val uri = context.contentResolver.insert(
			ContactsContract.RawContacts.CONTENT_URI.buildUpon().appendQueryParameter("caller_is_syncadapter", "true").build(),
			ContentValues().apply {
				put("account_name", accountName)
				put("account_type", accountType)
			}
		)!!
		val id = uri.lastPathSegment!!.toLong()
		for ((mimeType, value) in data) {
			context.contentResolver.insert(
				ContactsContract.Data.CONTENT_URI,
				ContentValues().apply {
					put("raw_contact_id", id)
					put("mimetype", mimeType)
					put("data1", value)
				}
			)
		}
		return id
	}

	/**
	 * Reads the contact id the provider assigned to a raw contact. Raw contacts joined by a
	 * KEEP_TOGETHER exception share one id.
	 */
	private fun contactOf(rawContactId: Long): Long = context.contentResolver.query(
		ContactsContract.RawContacts.CONTENT_URI, arrayOf("contact_id"), "_id = ?", arrayOf(rawContactId.toString()), null
	)!!.use { it.moveToFirst(); it.getLong(0) }

	/** mimetype:data1 of every data row in the Proton account. */
	private fun protonRows(): Set<String> = context.contentResolver.query(
		ContactsContract.Data.CONTENT_URI, arrayOf("mimetype", "data1"), "account_type = ?", arrayOf(proton.type), null
	)!!.use { cursor ->
		buildSet { while (cursor.moveToNext()) add(cursor.getString(0).substringAfterLast('/') + ":" + cursor.getString(1)) }
	}

	@Test
	fun importsOneMovedAndOneMergedContactAndAnEmptySelectionNothing() = runBlocking {
		// Ann lives only in the PHONE account, so the whole raw contact can move into the Proton
		// account.
		val phoneOnly = rawContact(
			"PHONE", "PHONE",
			CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE to "Ann Lee",
			CommonDataKinds.Phone.CONTENT_ITEM_TYPE to "+1 555 0100"
		)
		val protonBob = rawContact(proton.name, proton.type, CommonDataKinds.Email.CONTENT_ITEM_TYPE to "bob@example.org")
		val otherBob = rawContact(
			"bob@other.test", "com.example.other",
			CommonDataKinds.Email.CONTENT_ITEM_TYPE to "Bob@Example.org",
			CommonDataKinds.Phone.CONTENT_ITEM_TYPE to "+1 555 0200"
		)
		// Joining Bob's two raw contacts makes his other email, which differs only in case, count
		// as already present, so only his phone is new.
		context.contentResolver.update(
			ContactsContract.AggregationExceptions.CONTENT_URI,
			ContentValues().apply {
				put("type", ContactsContract.AggregationExceptions.TYPE_KEEP_TOGETHER)
				put("raw_contact_id1", protonBob)
				put("raw_contact_id2", otherBob)
			},
			null,
			null
		)
		val ann = contactOf(phoneOnly)
		val bob = contactOf(protonBob)

		// Both are offered; Bob's email is already in the Proton account, so only his phone is new.
		val offered = manager.getRawContacts().associateBy { it.contactId }
		assertEquals(setOf(ann, bob), offered.keys)
		assertEquals(AccountMoveState.MOVES, offered.getValue(ann).move)
		assertEquals(AccountMoveState.NONE, offered.getValue(bob).move)
		assertEquals(1, offered.getValue(bob).newFields)

		val before = protonRows()
		// An empty selection returns zero counts with an empty set and leaves the Proton rows
		// unchanged.
		assertEquals(BulkResult(0, 0, 0, 0, emptySet<Long>()), manager.importContacts(emptyList()) {})
		assertEquals(before, protonRows())

		val progress = ArrayList<Int>()
		// The callback receives a running count: 1 after Ann and 2 after Bob.
		val result = manager.importContacts(listOf(ann, bob)) { progress.add(it) }

		// The first count stays 0 because nothing is copied into a new contact, as happens to Cy
		// in the next test. The two 1s account for Ann's move and Bob's merge.
		assertEquals(BulkResult(0, 1, 0, 1, setOf(ann, bob)), result)
		assertEquals(listOf(1, 2), progress)
		// Bob's second email is not added beside the first, but his phone is.
		assertEquals(
			setOf("name:Ann Lee", "phone_v2:+1 555 0100", "email_v2:bob@example.org", "phone_v2:+1 555 0200"),
			protonRows()
		)
	}

	@Test
	fun aContactWhoseMoveWouldLoseARelationIsCopiedIntoANewProtonContactInstead() = runBlocking {
		// The Relation row is what makes Cy NEEDS_REVIEW, because moving the raw contact would
		// lose it.
		val phoneOnly = rawContact(
			"PHONE", "PHONE",
			CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE to "Cy Dale",
			CommonDataKinds.Phone.CONTENT_ITEM_TYPE to "+1 555 0300",
			CommonDataKinds.Relation.CONTENT_ITEM_TYPE to "Dee Dale"
		)
		val cy = contactOf(phoneOnly)

		assertEquals(AccountMoveState.NEEDS_REVIEW, manager.getRawContacts().single().move)
		// The first count of 1 records the copy into a new contact.
		assertEquals(BulkResult(1, 0, 0, 0, setOf(cy)), manager.importContacts(listOf(cy)) {})

		// The PHONE raw contact stays where it was; the new Proton one joins it in the same contact.
		assertEquals(setOf("name:Cy Dale", "phone_v2:+1 555 0300"), protonRows())
		val accounts = context.contentResolver.query(
			ContactsContract.RawContacts.CONTENT_URI, arrayOf("account_type"), "contact_id = ?", arrayOf(cy.toString()), null
		)!!.use { cursor -> buildSet { while (cursor.moveToNext()) add(cursor.getString(0)) } }
		assertEquals(setOf("PHONE", proton.type), accounts)
	}

	@Test
	fun aContactWithNoProtonCopyIsOfferedOnlyWithAFieldThatCanCreateOne() = runBlocking {
		// A contact with only a note is not offered, while one with an email is.
		rawContact("PHONE", "PHONE", CommonDataKinds.Note.CONTENT_ITEM_TYPE to "met at the fair")
		val withEmail = rawContact("PHONE", "PHONE", CommonDataKinds.Email.CONTENT_ITEM_TYPE to "dee@example.org")

		assertEquals(listOf(contactOf(withEmail)), manager.getRawContacts().map { it.contactId })
	}

	@Test
	fun thePreviewImportsOnlyTheChosenFieldsAndNothingWhenAKeyIsUnknown() = runBlocking {
		val protonEve = rawContact(proton.name, proton.type, CommonDataKinds.Email.CONTENT_ITEM_TYPE to "eve@example.org")
		val otherEve = rawContact(
			"eve@other.test", "com.example.other",
			CommonDataKinds.Phone.CONTENT_ITEM_TYPE to "+1 555 0400",
			CommonDataKinds.Note.CONTENT_ITEM_TYPE to "met at the fair"
		)
		context.contentResolver.update(
			ContactsContract.AggregationExceptions.CONTENT_URI,
			ContentValues().apply {
				put("type", ContactsContract.AggregationExceptions.TYPE_KEEP_TOGETHER)
				put("raw_contact_id1", protonEve)
				put("raw_contact_id2", otherEve)
			},
			null,
			null
		)
		// The preview lists the other account's phone and note, in that order, and leaves out the
		// email already in the Proton account.
		val preview = manager.loadContactDetails(contactOf(protonEve))!!
		assertEquals(listOf(DetailType.PHONE, DetailType.NOTE), preview.details.map { it.kind })
		val phoneKey = preview.details.first().key

		// One unknown key makes uploadContacts return false and import nothing, not even the valid
		// phone.
		assertEquals(false, manager.uploadContacts(listOf(phoneKey, "note:something else")))
		assertEquals(setOf("email_v2:eve@example.org"), protonRows())
		// With only known keys, the chosen phone is added and the note, which was not chosen,
		// stays out.
		assertEquals(true, manager.uploadContacts(listOf(phoneKey)))
		assertEquals(setOf("email_v2:eve@example.org", "phone_v2:+1 555 0400"), protonRows())
	}
}
