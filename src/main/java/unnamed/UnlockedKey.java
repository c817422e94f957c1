/*
 * Pairs the unlocked secret keys with the key used to check signatures. Both references are stored
 * as passed, so the list is the caller's own instance.
 */
package unnamed;

import java.util.List;

/**
 * A key ring whose secret keys were opened with its passphrase. decryptionKeys holds every
 * unlocked (sub)key, primary first; verificationKey is the primary public key, which signs.
 */
public final class UnlockedKey {
    public final List<SigningKeyHolder> decryptionKeys;
    public final VerifierKey verificationKey;

    public UnlockedKey(List<SigningKeyHolder> decryptionKeys, VerifierKey verificationKey) {
        this.decryptionKeys = decryptionKeys;
        this.verificationKey = verificationKey;
    }
}
