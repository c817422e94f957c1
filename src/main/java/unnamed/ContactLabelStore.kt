/*
 * Defines the labeler's outcome enum and label value types, and adapts the contact map table to
 * them: each live row's stored labels are parsed, passed through the caller's update and written
 * back.
 */
package unnamed

import io.prilerel.core.storage.db.dao.ContactMapDao

/** What ContactEmailLabeler.updateContactLabels did: nothing to change, needs an email, done. */
enum class LabelResult {
    NOTHING,
    NEEDS_EMAIL,
    DONE,
}

/** A contact's labels as the labeler's store holds them, per contact email. */
data class LabeledContact(val id: String, val emails: Collection<LabeledEmail>)

data class LabeledEmail(val id: String, val labelIds: Set<String>)

/**
 * ContactEmailLabeler's local copy of Proton's labels: contact_map.server_label_ids. A contact's
 * labels are the union of its emails' labels, so each contact is handed to the update as one
 * entry holding that set, and the union of what comes back is stored when it changed.
 */
class ContactLabelStore(private val contactMapDao: ContactMapDao) {

    suspend fun offlineUpdateContact(update: (LabeledContact) -> LabeledContact) {
        for (row in contactMapDao.listLive()) {
            // A row whose labels parse to null starts from an empty set.
            val labels = ContactEmailLabeler.parseLabelIds(row.serverLabelIds).orEmpty()
            // The contact id also serves as the single email's id, because the table keeps labels
            // per contact, not per email.
            val updated = update(LabeledContact(row.protonContactId, listOf(LabeledEmail(row.protonContactId, labels))))
            val newLabels = updated.emails.flatMapTo(LinkedHashSet()) { it.labelIds }
            // Sets compare by content, so a reordered but equal result writes nothing, and each
            // changed row costs one write.
            if (newLabels != labels) {
                contactMapDao.setServerLabelIds(row.protonContactId, LabelIdSerializer.encode(newLabels))
            }
        }
    }
}
