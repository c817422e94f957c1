/*
 * Keeps both halves of one unlocked key together in final fields, so code that decrypts or signs
 * takes the private key and its matching public key from one object.
 */
package unnamed;

import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;

/**
 * One unlocked secret (sub)key: the private half decrypts messages addressed to its key ID and
 * signs; the public half gives the algorithm for signing.
 */
public final class SigningKeyHolder {
    public final PGPPrivateKey privateKey;
    public final PGPPublicKey publicKey;

    public SigningKeyHolder(PGPPrivateKey privateKey, PGPPublicKey publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }
}
