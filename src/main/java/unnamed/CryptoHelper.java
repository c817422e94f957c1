/*
 * Builds a card writer from one unlocked key. The constructor keeps only the decryption holders
 * whose public key can encrypt, and passes the first holder and that list to a
 * ContinuationDispatcher. It then wraps that dispatcher in a ContactSerializer. cards runs a
 * contact through the serializer, so every card a helper writes goes through the same codec.
 */
package unnamed;

import io.prilerel.core.proton.api.contacts.ContactCardDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Writes a contact's cards with one unlocked key: signs with its primary key and encrypts to its
 * encryption-capable keys. codecs is the card codec (ContinuationDispatcher's default kind), taking
 * a Payload and giving an EncryptedPayload.
 */
public final class CryptoHelper {
    public final Function1 codecs;
    public final ContactSerializer serializer;

    /**
     * key.decryptionKeys must not be empty: its first holder becomes the signer, and get(0) throws
     * on an empty list.
     */
    public CryptoHelper(UnlockedKey key) {
        ArrayList<KeyEntry> encryptionKeys = new ArrayList<>();
        // Holders that cannot encrypt are dropped. If none can encrypt, the encryption list is
        // empty but the signer is still taken.
        for (SigningKeyHolder holder : key.decryptionKeys) {
            if (holder.publicKey.isEncryptionKey()) {
                encryptionKeys.add(new KeyEntry(holder.publicKey));
            }
        }
        // Kind 29 is past every named case, so the dispatcher runs its payload codec.
        this.codecs = new ContinuationDispatcher(key.decryptionKeys.get(0), encryptionKeys, (byte) 29);
        // The serializer is handed the same codec object stored in codecs, so both always encode
        // alike.
        this.serializer = new ContactSerializer(codecs);
    }

    @SuppressWarnings("unchecked")
    public final List<ContactCardDto> cards(Contact contact) {
        // The cast is unchecked: whatever serialize returns is taken as a list of card DTOs.
        return (List<ContactCardDto>) serializer.serialize(contact);
    }
}
