/*
 * Serialises one contact with ContactSerializer through a codec lambda that returns the
 * unencrypted text as each card's data, so the test can read what would be signed and what
 * encrypted. The cards come back as ContactCardDto of types 2 and then 3. The type 2 card holds
 * the email and UID, and the type 3 card holds the phone.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Pushing a contact: the signed card holds only FN, UID and the emails; everything else goes in the encrypted card. */
class ContactCardsTest {
    @Test
    fun emailsAreSignedOnlyAndTheRestEncrypted() {
        // The codec hands the text back as the card's data, so the test reads what would be signed or encrypted.
        val codec: (Any?) -> Any? = { p -> EncryptedPayload(if (p is SignOnlyPayload) p.plaintext else (p as PlainPayload).text, "sig") }
        val contact = Contact(
            "c1", null, "Ada", null, listOf(DecryptedEmail("ada@example.org", listOf("work"), true)),
            listOf(DecryptedTelephone("+100", listOf("cell"), false)), emptyList<Any>(), null, emptyList<Any>(), emptyList<Any>(),
            null, null, emptyList<Any>(), emptyList<Any>(), null, null, null, true, 1, 0, emptyList<Any>(),
        )

        val cards = ContactSerializer(codec).serialize(contact).map { it as io.prilerel.core.proton.api.contacts.ContactCardDto }

        assertEquals(listOf(2, 3), cards.map { it.type })
        val signed = cards[0].data
        val encrypted = cards[1].data
        assertTrue(signed.uppercase().contains("ITEM1.EMAIL") && signed.contains("ada@example.org"))
        // The UID line is derived from the id c1 through uidFor.
        assertTrue(signed.contains("UID:" + ContactSerializerCompanion.uidFor("c1")))
        assertFalse(signed.contains("TEL"))
        assertTrue(encrypted.contains("TEL") && encrypted.contains("+100"))
        assertFalse(encrypted.contains("EMAIL"))
    }
}
