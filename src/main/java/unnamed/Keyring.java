/*
 * Immutable bundle of one primary key and two key lists; the lists are stored as given, so their
 * order is the one the caller built.
 */
package unnamed;

import java.util.List;

/**
 * The keys a sync run works with: the primary user key, then the decryption and verification keys
 * of all unlocked user and address keys, user keys first.
 */
public final class Keyring {
    public final UnlockedKey primary;
    public final List<SigningKeyHolder> decryptionKeys;
    public final List<VerifierKey> verificationKeys;

    public Keyring(UnlockedKey primary, List<SigningKeyHolder> decryptionKeys, List<VerifierKey> verificationKeys) {
        this.primary = primary;
        this.decryptionKeys = decryptionKeys;
        this.verificationKeys = verificationKeys;
    }
}
