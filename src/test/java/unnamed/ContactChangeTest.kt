/*
 * Checks two change detectors. ContactFingerprinter must give different fingerprints when only an
 * email's type differs. ContactDiffUtil must report a phone whose number stays but whose type
 * changes as modified, and a new number as added. It must also report nothing when a contact is
 * compared with itself. row and contact build otherwise identical fixtures, so the one varied
 * field is the only difference.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ContactChangeTest {
    /**
     * The last argument maps each email to its EmailType2, and it is the only thing that differs
     * between the two rows.
     */
    private fun row(emailType: EmailType2) = ContactRow(
        "p1", "Ada", null, listOf("ada@example.org"), emptyList<Any>(), emptyList<Any>(), null, emptyList<Any>(),
        emptyList<Any>(), null, null, emptyList<Any>(), emptyList<Any>(), null, emptyList<Any>(),
        mapOf("ada@example.org" to emailType),
    )

    @Test
    fun anEmailsTypeIsPartOfTheFingerprint() {
        // The push skips a contact whose fingerprint matches the last upload, so a type change must show.
        assertNotEquals(ContactFingerprinter.INSTANCE.fingerprint(row(EmailType2.HOME)), ContactFingerprinter.INSTANCE.fingerprint(row(EmailType2.WORK)))
    }

    private fun contact(phones: List<DecryptedTelephone>) = Contact(
        "c1", "uid-1", "Ada", null, listOf(DecryptedEmail("ada@example.org", emptyList<String>(), false)), phones,
        emptyList<Any>(), null, emptyList<Any>(), emptyList<Any>(), null, null, emptyList<Any>(), emptyList<Any>(),
        null, null, null, true, 1, 0, emptyList<Any>(),
    )

    @Test
    fun aPhoneWithANewTypeIsModifiedNotReplaced() {
        val before = contact(listOf(DecryptedTelephone("+100", listOf("home"), false)))
        val after = contact(listOf(DecryptedTelephone("+100", listOf("work"), false), DecryptedTelephone("+200", emptyList(), false)))
        // +100 appears on both sides with home changed to work, so it lands in modified rather
        // than in removed and added. +200 exists only in after, so it is added.
        val diff = ContactDiffUtil().diff(before, after)
        assertEquals(listOf(after.phones[1]), diff.phones.added)
        assertEquals(listOf(after.phones[0]), diff.phones.modified)
        assertTrue(diff.phones.removed.isEmpty())
        assertTrue(ContactDiffUtil().diff(after, after).isEmpty())
    }
}
