/*
 * Writes raw contacts through withContactsClient. Each function hands the client to a command
 * object and returns that object's invoke result, cast to the expected type. The three calls share
 * no state.
 */
package unnamed

import android.accounts.Account
import android.content.Context

/** Moves the PHONE account's raw contact rawContactId into account (RawContactSync kind 1). */
fun moveRawContact(context: Context, account: Account, rawContactId: Long): Boolean =
	withContactsClient(context) { RawContactSync(account, rawContactId, 1).invoke(it) as Boolean }

/**
 * Makes a raw contact in account from the fields items, named after source, and keeps it together
 * with the contact contactId (DispatchFunction2 kind 1). Returns the new raw contact's id.
 */
fun createRawContact(context: Context, account: Account, contactId: Long, source: ContactLabel?, items: List<ContactRecord>): Long? =
	withContactsClient(context) { DispatchFunction2(account, contactId, source, ArrayList(items)).invoke(it) as Long? }

/** Adds the fields items to the raw contact rawContactId of account and marks it dirty, in one batch. */
fun mergeIntoRawContact(context: Context, account: Account, rawContactId: Long, items: List<ContactRecord>) {
	// ArrayList(items) copies the list, so later changes to the caller's list do not reach the
	// batch.
	withContactsClient(context) { ContactsBatchOperation(account, rawContactId, ArrayList(items)).invoke(it) }
}
