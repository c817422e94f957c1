package unnamed

import android.accounts.Account
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds

/** Moves the PHONE account's raw contact rawContactId into account (RawContactSync kind 1). */
fun moveRawContact(context: Context, account: Account, rawContactId: Long): Boolean =
	withContactsClient(context) { RawContactSync(account, rawContactId, 1).invoke(it) as Boolean }

/**
 * Makes a raw contact in account from the fields items, named after source, and keeps it together
 * with the contact contactId. Returns the new raw contact's id.
 */
fun createRawContact(context: Context, account: Account, contactId: Long, source: ContactLabel?, items: List<ContactRecord>): Long? =
	withContactsClient(context) { client ->
		// Joined to the first live raw contact of the contact, so the new one shows in the same contact.
		val existingRawContactId = client.query(
			ContactsContract.RawContacts.CONTENT_URI,
			arrayOf("_id"),
			"contact_id = ? AND deleted = 0",
			arrayOf(contactId.toString()),
			null
		)?.use { if (it.moveToFirst()) it.getLong(0) else null }
		val operations = ArrayList<ContentProviderOperation>()
		// Index 0: the raw contact; the data rows and the join refer back to it.
		operations.add(
			ContentProviderOperation.newInsert(asSyncAdapter(ContactsContract.RawContacts.CONTENT_URI, account))
				.withValue("account_name", account.name)
				.withValue("account_type", account.type)
				.withValue("dirty", 1)
				.build()
		)
		val dataUri = asSyncAdapter(ContactsContract.Data.CONTENT_URI, account)
		val name = source?.name
		if (!name.isNullOrBlank()) {
			operations.add(
				ContentProviderOperation.newInsert(dataUri)
					.withValueBackReference("raw_contact_id", 0)
					.withValue("mimetype", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
					.withValue("data1", name)
					.build()
			)
		}
		val nickname = source?.nickname
		val fields = if (nickname != null && nickname !in items) items + nickname else items
		for (record in fields) {
			operations.add(dataInsert(dataUri, record).withValueBackReference("raw_contact_id", 0).build())
		}
		if (existingRawContactId != null) {
			operations.add(
				ContentProviderOperation.newUpdate(ContactsContract.AggregationExceptions.CONTENT_URI)
					.withValue("type", ContactsContract.AggregationExceptions.TYPE_KEEP_TOGETHER)
					.withValue("raw_contact_id1", existingRawContactId)
					.withValueBackReference("raw_contact_id2", 0)
					.build()
			)
		}
		client.applyBatch(operations)[0].uri?.let { ContentUris.parseId(it) }
	}

/** Adds the fields items to the raw contact rawContactId of account and marks it dirty, in one batch. */
fun mergeIntoRawContact(context: Context, account: Account, rawContactId: Long, items: List<ContactRecord>) {
	// An empty list sends nothing, not even the dirty flag.
	if (items.isEmpty()) return
	withContactsClient(context) { client ->
		val dataUri = asSyncAdapter(ContactsContract.Data.CONTENT_URI, account)
		val operations = ArrayList<ContentProviderOperation>(items.size + 1)
		for (record in items) {
			operations.add(dataInsert(dataUri, record).withValue("raw_contact_id", rawContactId).build())
		}
		// As sync adapter the provider leaves dirty alone, so it is set here for the next push.
		operations.add(
			ContentProviderOperation.newUpdate(asSyncAdapter(ContactsContract.RawContacts.CONTENT_URI, account))
				.withSelection("_id = ?", arrayOf(rawContactId.toString()))
				.withValue("dirty", 1)
				.build()
		)
		client.applyBatch(operations)
	}
}

private fun asSyncAdapter(uri: Uri, account: Account): Uri = uri.buildUpon()
	.appendQueryParameter("caller_is_syncadapter", "true")
	.appendQueryParameter("account_name", account.name)
	.appendQueryParameter("account_type", account.type)
	.build()

/** The data row of one field, in the columns ContactQueryResolver reads it from. */
private fun dataInsert(dataUri: Uri, record: ContactRecord): ContentProviderOperation.Builder {
	val insert = ContentProviderOperation.newInsert(dataUri)
	when (record) {
		is PhoneRecord -> insert.withValue("mimetype", CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
			.withValue("data1", record.phone.number)
			.withValue("data2", record.phone.type ?: CommonDataKinds.Phone.TYPE_OTHER)
		is EmailRecord -> insert.withValue("mimetype", CommonDataKinds.Email.CONTENT_ITEM_TYPE)
			.withValue("data1", record.value)
			.withValue("data2", record.type ?: CommonDataKinds.Email.TYPE_OTHER)
		is AddressRecord -> insert.withValue("mimetype", CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
			.withValue("data2", record.address.type ?: CommonDataKinds.StructuredPostal.TYPE_OTHER)
			.withValue("data4", record.address.street)
			.withValue("data5", record.address.poBox)
			.withValue("data6", record.address.neighborhood)
			.withValue("data7", record.address.city)
			.withValue("data8", record.address.region)
			.withValue("data9", record.address.postcode)
			.withValue("data10", record.address.country)
		is OrganizationRecord -> insert.withValue("mimetype", CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
			.withValue("data1", record.organization.company)
			.withValue("data4", record.organization.title)
			.withValue("data5", record.organization.department)
		is NoteRecord -> insert.withValue("mimetype", CommonDataKinds.Note.CONTENT_ITEM_TYPE).withValue("data1", record.value)
		is InstantMessageRecord -> insert.withValue("mimetype", CommonDataKinds.Im.CONTENT_ITEM_TYPE)
			.withValue("data1", record.im.handle)
			.withValue("data5", record.im.protocol.code)
			.withValue("data6", record.im.customProtocol)
		is BirthdayRecord -> insert.withValue("mimetype", CommonDataKinds.Event.CONTENT_ITEM_TYPE)
			.withValue("data1", record.value)
			.withValue("data2", CommonDataKinds.Event.TYPE_BIRTHDAY)
		is AnniversaryRecord -> insert.withValue("mimetype", CommonDataKinds.Event.CONTENT_ITEM_TYPE)
			.withValue("data1", record.value)
			.withValue("data2", CommonDataKinds.Event.TYPE_ANNIVERSARY)
		is NicknameRecord -> insert.withValue("mimetype", CommonDataKinds.Nickname.CONTENT_ITEM_TYPE).withValue("data1", record.value)
		is WebsiteRecord -> insert.withValue("mimetype", CommonDataKinds.Website.CONTENT_ITEM_TYPE).withValue("data1", record.value)
	}
	return insert
}
