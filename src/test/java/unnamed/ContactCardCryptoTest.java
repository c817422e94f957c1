/*
 * Round-trips a vCard through the OpenPGP code the app uses. A fresh RSA keyring is generated and
 * unlocked with unlockPrivateKey, the card is encrypted here and signed with
 * AppHelpers.signMessage, and ContactDecryptor must return the text with verified set. The request
 * type picks the path. SignedRequest carries ciphertext plus a detached signature,
 * SignedDataRequest carries plain text plus a signature, and UnsignedRequest carries ciphertext
 * alone. Refusals are expected as IllegalStateException with fixed messages.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Date;
import java.util.List;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.CompressionAlgorithmTags;
import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags;
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.openpgp.PGPCompressedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPKeyPair;
import org.bouncycastle.openpgp.PGPKeyRingGenerator;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator;
import org.junit.Test;

/**
 * A contact card signed by AppHelpers.signMessage, as the card writer signs it, read back through
 * ContactDecryptor, as the pull reads it. The encrypted card is built here the way the card codec
 * builds it (literal "_", ZIP, AES-256 with integrity check, one recipient).
 */
public class ContactCardCryptoTest {
    /**
     * The TEL line ends in a space and every line ends in CRLF, which gives the text-mode
     * signature something to normalise.
     */
    private static final String CARD = "BEGIN:VCARD\r\nVERSION:4.0\r\nTEL:+41 44 000 00 00 \r\nEND:VCARD";

    /**
     * Builds a passphrase-protected primary key with one subkey, armors the secret ring, and
     * unlocks it through the app's own unlockPrivateKey. Each call yields unrelated keys, which
     * the refusal test relies on.
     */
    private static Keyring unlockedKeyring() throws Exception {
        RSAKeyPairGenerator generator = new RSAKeyPairGenerator();
        // The generator produces 1024-bit RSA keys with certainty 12, and the primary key and the
        // subkey both come from it.
        generator.init(new RSAKeyGenerationParameters(BigInteger.valueOf(0x10001), new SecureRandom(), 1024, 12));
        PGPKeyPair primary = new BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, generator.generateKeyPair(), new Date());
        PGPKeyPair subkey = new BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, generator.generateKeyPair(), new Date());
        // One SHA-1 calculator serves as the ring's checksum calculator and as the hash for the
        // passphrase encryption of the secret keys.
        PGPDigestCalculator sha1 = new BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1);
        // The two nulls leave the self-certification without hashed or unhashed subpackets.
        PGPKeyRingGenerator ring = new PGPKeyRingGenerator(PGPSignature.POSITIVE_CERTIFICATION, primary, "user@example.org", sha1,
                null, null, new BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_GENERAL, HashAlgorithmTags.SHA256),
                new BcPBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256, sha1).build("mailbox".toCharArray()));
        ring.addSubKey(subkey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ArmoredOutputStream armor = new ArmoredOutputStream(out)) {
            ring.generateSecretKeyRing().encode(armor);
        }
        // The passphrase must match the one the secret keys were encrypted with above.
        UnlockedKey key = UnlockPrivateKeyKt.unlockPrivateKey(out.toString(StandardCharsets.US_ASCII.name()), "mailbox".toCharArray());
        // The unlocked key becomes the primary, its decryption keys decrypt, and its verification
        // key is the only verifier.
        return new Keyring(key, key.decryptionKeys, List.of(key.verificationKey));
    }

    /**
     * Builds the layers from the inside out. The first layer is literal data named "_" with the
     * plaintext's length, the second is ZIP compression, and the outermost is AES-256 to one
     * public key, armored. integrityProtected toggles the integrity packet, which the refusal test
     * turns off.
     */
    private static String encrypt(byte[] plaintext, PGPPublicKey recipient, boolean integrityProtected) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ArmoredOutputStream armor = new ArmoredOutputStream(out)) {
            PGPEncryptedDataGenerator encrypted = new PGPEncryptedDataGenerator(
                    new BcPGPDataEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256).setWithIntegrityPacket(integrityProtected).setSecureRandom(new SecureRandom()));
            encrypted.addMethod(new BcPublicKeyKeyEncryptionMethodGenerator(recipient));
            // Passing a buffer makes the encrypted stream use partial-length packets, so its total
            // size need not be known in advance.
            try (OutputStream encryptedOut = encrypted.open(armor, new byte[4096])) {
                PGPCompressedDataGenerator compressed = new PGPCompressedDataGenerator(CompressionAlgorithmTags.ZIP);
                // The nested try blocks close the innermost stream first, so each layer writes its
                // end before the layer around it closes.
                try (OutputStream compressedOut = compressed.open(encryptedOut)) {
                    try (OutputStream literal = new PGPLiteralDataGenerator().open(compressedOut, PGPLiteralData.BINARY, "_", plaintext.length, new Date())) {
                        literal.write(plaintext);
                    }
                }
            }
        }
        return out.toString(StandardCharsets.US_ASCII.name());
    }

    @Test
    public void encryptedCardDecryptsAndItsSignatureVerifies() throws Exception {
        Keyring keyring = unlockedKeyring();
        byte[] card = CARD.getBytes(StandardCharsets.UTF_8);
        // The card is encrypted to decryptionKeys.get(1) and signed with
        // primary.decryptionKeys.get(0), so one keyring must both decrypt and verify.
        String armored = encrypt(card, keyring.decryptionKeys.get(1).publicKey, true);
        // With both flags false, the detached signature covers the exact bytes, unlike the
        // text-mode signature in the next test.
        String signature = AppHelpers.signMessage(card, keyring.primary.decryptionKeys.get(0), false, false);

        // decrypt returns a general type, so the result is cast to DecryptedPayload to read data
        // and verified.
        DecryptedPayload read = (DecryptedPayload) new ContactDecryptor(keyring).decrypt(new SignedRequest(armored, signature));

        assertEquals(CARD, read.data);
        assertTrue(read.verified);
    }

    @Test
    public void clearSignedCardVerifiesAndAnEditedOneDoesNot() throws Exception {
        Keyring keyring = unlockedKeyring();
        // Signed in text mode with trailing whitespace trimmed, so line endings may change in transit.
        String signature = AppHelpers.signMessage(CARD.getBytes(StandardCharsets.UTF_8), keyring.primary.decryptionKeys.get(0), true, true);
        ContactDecryptor decryptor = new ContactDecryptor(keyring);

        // LF-only line endings still verify, because a text-mode signature is computed over
        // canonical line endings.
        assertTrue(((DecryptedPayload) decryptor.decrypt(new SignedDataRequest(CARD.replace("\r\n", "\n"), signature))).verified);
        // Changing one digit of the number fails verification, yet decrypt still returns a payload
        // instead of throwing.
        assertFalse(((DecryptedPayload) decryptor.decrypt(new SignedDataRequest(CARD.replace("+41", "+42"), signature))).verified);
    }

    @Test
    public void cardForAnotherKeyOrWithoutAnIntegrityCheckIsRefused() throws Exception {
        Keyring keyring = unlockedKeyring();
        // A second unlockedKeyring() call makes a different key, so keyring holds no recipient for
        // this ciphertext and the decrypt throws.
        String armored = encrypt(CARD.getBytes(StandardCharsets.UTF_8), unlockedKeyring().decryptionKeys.get(1).publicKey, true);
        // This card is encrypted to the right key but without the integrity packet, and decryption
        // must refuse it with exactly that message instead of returning the text.
        String unprotected = encrypt(CARD.getBytes(StandardCharsets.UTF_8), keyring.decryptionKeys.get(1).publicKey, false);

        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> new ContactDecryptor(keyring).decrypt(new UnsignedRequest(armored)));
        assertTrue(refused.getMessage().startsWith("no encrypted data block"));
        refused = assertThrows(IllegalStateException.class,
                () -> new ContactDecryptor(keyring).decrypt(new UnsignedRequest(unprotected)));
        assertEquals("message integrity check failed", refused.getMessage());
    }
}
