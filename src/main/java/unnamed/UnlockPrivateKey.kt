/*
 * Parses a key ring and decrypts every secret key in it with one decryptor built from the
 * passphrase. It returns the unlocked keys together with the ring's primary public key for
 * checking signatures. The loop is all or nothing: the first key that fails aborts the call, and
 * no partial UnlockedKey is returned.
 */
package unnamed

import org.bouncycastle.openpgp.PGPException
import org.bouncycastle.openpgp.PGPSecretKeyRing
import org.bouncycastle.openpgp.PGPUtil
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider

/**
 * Opens every secret (sub)key of an armored private key ring with the passphrase. A wrong
 * passphrase gives KeyDecryptionException; a ring that does not parse fails with its own exception.
 */
@Throws(KeyDecryptionException::class)
fun unlockPrivateKey(armoredKey: String, passphrase: CharArray): UnlockedKey {
    // PGPUtil.getDecoderStream accepts both armored and binary input. byteInputStream reads the
    // string's bytes as UTF-8.
    val ring = PGPSecretKeyRing(PGPUtil.getDecoderStream(armoredKey.byteInputStream()), BcKeyFingerprintCalculator())
    // The decryptor is built once and reused for every key in the ring.
    val decryptor = BcPBESecretKeyDecryptorBuilder(BcPGPDigestCalculatorProvider()).build(passphrase)
    val decryptionKeys = ArrayList<SigningKeyHolder>()
    for (secretKey in ring.secretKeys) {
        val privateKey = try {
            secretKey.extractPrivateKey(decryptor)
        } catch (e: PGPException) {
            // The key ID is printed in lowercase hex without leading zeros: ID 255 gives ff.
            throw KeyDecryptionException("could not unlock key ${java.lang.Long.toHexString(secretKey.keyID)}", e)
        }
        // A stub key (secret part stored elsewhere) yields no private key and is left out.
        if (privateKey != null) decryptionKeys.add(SigningKeyHolder(privateKey, secretKey.publicKey))
    }
    // ring.publicKey is the ring's primary public key, whichever subkeys were unlocked.
    return UnlockedKey(decryptionKeys, VerifierKey(ring.publicKey))
}
