/*
 * Immutable wrapper: the public key is set once by the constructor and exposed as a final field.
 */
package unnamed;

import org.bouncycastle.openpgp.PGPPublicKey;

/**
 * One recipient of an encrypted card: each entry adds a session-key packet for its public key.
 */
public final class KeyEntry {
    public final PGPPublicKey publicKey;

    public KeyEntry(PGPPublicKey publicKey) {
        this.publicKey = publicKey;
    }
}
