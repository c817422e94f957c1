package unnamed

import io.prilerel.core.proton.api.contacts.ContactDto

/** The server contact a create ended with; created is false when an existing one was reused. */
data class ContactSyncResult(val contact: ContactDto, val created: Boolean)
