/*
 * Reconciles a contact's email labels with a desired set, first on the server through the contacts
 * API and then in the local store. updateContactLabels diffs the two sets and fetches the contact.
 * It sends one label or unlabel request per changed label, each covering only the emails that need
 * it, and checks every response with throwOnLabelErrors before going on. The stored contact is
 * rewritten only after all requests succeed, so a thrown error leaves the store unchanged.
 * parseLabelIds turns a stored comma-separated value into the current-label set.
 */
package unnamed

import io.prilerel.core.proton.api.contacts.LabelContactEmailsRequest
import io.prilerel.core.proton.api.contacts.LabelContactEmailsResponse
import io.prilerel.core.proton.api.contacts.ProtonContactsApi
import io.prilerel.core.proton.api.http.ProtonApiException
import unnamed.ContactLabelStore as ContactStore

class ContactEmailLabeler(
    val api: ProtonContactsApi,
    val store: ContactStore
) {

    /**
     * Brings the labels on the contact's emails from [currentLabelIds] to [desiredLabelIds].
     */
    suspend fun updateContactLabels(
        contactId: String,
        currentLabelIds: HashSet<String>?,
        desiredLabelIds: Set<String>?
    ): LabelResult {
        // A null set means the labels are unknown, so nothing is sent rather than treating null as
        // empty.
        if (currentLabelIds == null || desiredLabelIds == null) return LabelResult.NOTHING

        // Example: current {A, B} and desired {B, C} give addLabels {C} and removeLabels {A}, and
        // B is left alone.
        val addLabels = desiredLabelIds - currentLabelIds
        val removeLabels = currentLabelIds - desiredLabelIds
        if (addLabels.isEmpty() && removeLabels.isEmpty()) return LabelResult.NOTHING

        val contactEmails = api.getContact(contactId).contact.contactEmails

        // Adding needs at least one email to carry the label; removals alone with no emails send
        // nothing and still return DONE.
        if (addLabels.isNotEmpty() && contactEmails.isEmpty()) {
            return LabelResult.NEEDS_EMAIL
        }

        // add labels that need to be added
        for (labelId in addLabels) {
            // Emails already carrying the label are skipped, and if none remain no request is made
            // for it.
            val emailsToLabel = contactEmails.filter { !it.labelIds.contains(labelId) }
                .map { it.id }

            if (emailsToLabel.isNotEmpty()) {
                // A failing item throws here, so labels applied by earlier requests stay on the
                // server and later ones are never sent.
                throwOnLabelErrors(
                    api.labelContactEmails(
                        LabelContactEmailsRequest(
                            labelId = labelId,
                            contactEmailIds = emailsToLabel
                        )
                    )
                )
            }
        }

        // remove labels that need to be removed
        for (labelId in removeLabels) {
            val emailsToUnlabel = contactEmails.filter { it.labelIds.contains(labelId) }
                .map { it.id }

            if (emailsToUnlabel.isNotEmpty()) {
                throwOnLabelErrors(
                    api.unlabelContactEmails(
                        LabelContactEmailsRequest(
                            labelId = labelId,
                            contactEmailIds = emailsToUnlabel
                        )
                    )
                )
            }
        }

        // Only the contact with contactId is changed; any other contact passed in is returned as
        // it is.
        store.offlineUpdateContact { contact ->
            if (contact.id != contactId) return@offlineUpdateContact contact

            // Keyed by email id so each copy replaces its own entry; the change applies to every
            // stored email of the contact.
            val existingEmails = contact.emails.associateBy { it.id }.toMutableMap()

            addLabels.forEach { labelId ->
                existingEmails.forEach {
                    if (!it.value.labelIds.contains(labelId)) {
                        existingEmails[it.key] = it.value.copy(labelIds = it.value.labelIds.plus(labelId))
                    }
                }
            }

            removeLabels.forEach { labelId ->
                existingEmails.forEach {
                    if (it.value.labelIds.contains(labelId)) {
                        existingEmails[it.key] = it.value.copy(labelIds = it.value.labelIds.minus(labelId))
                    }
                }
            }

            contact.copy(emails = existingEmails.values.toSet())
        }

        return LabelResult.DONE
    }

    companion object {
        /** contact_map.server_label_ids as a set; null (labels unknown) when none were stored. */
        @JvmStatic
        fun parseLabelIds(csv: String?): HashSet<String>? = csv?.split(',')?.filterTo(HashSet()) { it.isNotEmpty() }

        fun throwOnLabelErrors(response: LabelContactEmailsResponse) {
            // Only the first item whose code is not 1000 is reported, with its code carried in the
            // exception.
            response.responses.firstOrNull { it.response.code != 1000 }?.let {
                throw ProtonApiException(it.response.code, null)
            }
        }
    }

}
