/*
 * Builds OpenPGP key rings in memory and checks unlockPrivateKey on them, the Kotlin top-level
 * function Java reaches through UnlockPrivateKeyKt. One test unlocks a two-key ring and proves
 * that the verification key pairs with the primary's private key by signing and verifying a
 * sample; the other expects a wrong passphrase to throw KeyDecryptionException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Date;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags;
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.openpgp.PGPKeyPair;
import org.bouncycastle.openpgp.PGPKeyRingGenerator;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentVerifierBuilderProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair;
import org.junit.Test;

public class UnlockPrivateKeyTest {

    /** An armored RSA key ring (signing primary, encryption subkey) locked with the passphrase. */
    private static String lockedKeyRing(String passphrase) throws Exception {
        RSAKeyPairGenerator generator = new RSAKeyPairGenerator();
        // Exponent 65537 and a 1024-bit modulus; both key pairs below come from this generator.
        generator.init(new RSAKeyGenerationParameters(BigInteger.valueOf(0x10001), new SecureRandom(), 1024, 12));
        PGPKeyPair primary = new BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, generator.generateKeyPair(), new Date());
        PGPKeyPair subkey = new BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, generator.generateKeyPair(), new Date());
        // SHA-1 because BouncyCastle accepts only it as the secret-key checksum calculator.
        PGPDigestCalculator sha1 = new BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1);
        PGPKeyRingGenerator ring = new PGPKeyRingGenerator(PGPSignature.POSITIVE_CERTIFICATION, primary, "user@example.org", sha1,
                null, null, new BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_GENERAL, HashAlgorithmTags.SHA256),
                new BcPBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256, sha1).build(passphrase.toCharArray()));
        // The subkey is locked with the generator's same encryptor and passphrase, so one unlock
        // call must open both.
        ring.addSubKey(subkey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the armor stream writes its checksum and end line, which must happen before out
        // is read.
        try (ArmoredOutputStream armor = new ArmoredOutputStream(out)) {
            ring.generateSecretKeyRing().encode(armor);
        }
        return out.toString(StandardCharsets.US_ASCII.name());
    }

    @Test
    public void unlocksEveryKeyAndThePrimarySignsForTheVerificationKey() throws Exception {
        UnlockedKey key = UnlockPrivateKeyKt.unlockPrivateKey(lockedKeyRing("mailbox"), "mailbox".toCharArray());

        // One entry per key in the ring; index 0 is taken to be the primary.
        assertEquals(2, key.decryptionKeys.size());
        SigningKeyHolder primary = key.decryptionKeys.get(0);
        PGPSignatureGenerator generator = new PGPSignatureGenerator(
                new BcPGPContentSignerBuilder(primary.publicKey.getAlgorithm(), HashAlgorithmTags.SHA512));
        // BINARY_DOCUMENT signs the bytes exactly as given.
        generator.init(PGPSignature.BINARY_DOCUMENT, primary.privateKey);
        byte[] card = "BEGIN:VCARD".getBytes(StandardCharsets.UTF_8);
        generator.update(card);
        PGPSignature signature = generator.generate();
        // Verifying with verificationKey succeeds only if it is the public half of the key that
        // signed.
        signature.init(new BcPGPContentVerifierBuilderProvider(), key.verificationKey.publicKey);
        signature.update(card);
        assertTrue(signature.verify());
    }

    @Test
    public void wrongPassphraseIsAKeyDecryptionFailure() throws Exception {
        String armored = lockedKeyRing("mailbox");

        // Only the exception type is checked; its message is not examined.
        assertThrows(KeyDecryptionException.class, () -> UnlockPrivateKeyKt.unlockPrivateKey(armored, "other".toCharArray()));
    }
}
