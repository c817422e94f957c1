/*
 * Wraps one BouncyCastle public key, stored as given; unlockPrivateKey fills it with the ring's
 * primary public key.
 */
package unnamed;

import org.bouncycastle.openpgp.PGPPublicKey;

/**
 * The public key that detached signatures are checked against, matched by key ID.
 */
public final class VerifierKey {
    public final PGPPublicKey publicKey;

    public VerifierKey(PGPPublicKey publicKey) {
        this.publicKey = publicKey;
    }
}
