/*
 * Reads a contact's stored merge base: the dao returns the sealed bytes for a key, and the cipher
 * decrypts them.
 */
package unnamed

import io.prilerel.core.storage.db.dao.ContactMapDao

/** The store of merge bases (Dispatcher.saveMergeBase / loadMergeBase work on it). */
typealias MergeBaseStore = ContactVerifier

/**
 * Keeps each contact's merge base (the contact as last synced, the base of the three-way merge)
 * in contact_map, encrypted under a keystore key.
 */
class ContactVerifier(
    @JvmField val dao: ContactMapDao,
    @JvmField val cipher: KeystoreCipher,
    @JvmField val logger: RedactingLogger,
) {
    /** The decrypted merge base; null when none is stored or it no longer decrypts (key lost). */
    suspend fun readMergeBase(key: String): ByteArray? {
        val sealed = dao.mergeBase(key) ?: return null
        return try {
            cipher.decrypt(sealed)
        } catch (e: java.security.GeneralSecurityException) {
            logger.log(LogLevel.WARN, e) { "merge base of $key unreadable" }
            null
        }
    }
}
