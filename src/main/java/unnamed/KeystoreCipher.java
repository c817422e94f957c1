/*
 * Seals and opens byte arrays with one named key held by the platform keystore. Both encrypt and
 * decrypt get the key through key(), which loads the keystore and creates the key under the alias
 * on the first call. Encrypt puts the cipher's own IV in front of its output, and decrypt splits
 * that prefix off again.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-256-GCM under a key that never leaves the Android keystore; the key is made on first use.
 * A ciphertext is the 12-byte IV followed by the sealed bytes and the tag.
 */
public final class KeystoreCipher {
    public final String alias;

    public KeystoreCipher(String alias) {
        this.alias = alias;
    }

    public final byte[] encrypt(byte[] plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The keystore picks the IV itself; it travels in front of the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, key());
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(plain);
            // The output is the IV, then the ciphertext with its tag: 20 plain bytes give 12 + 20
            // + 16 = 48 bytes.
            byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return out;
        } catch (Throwable thrown) {
            // Checked keystore failures leave through rethrow unwrapped, even though encrypt
            // declares none; rethrow's return type only lets this line be written as a throw.
            throw rethrow(thrown);
        }
    }

    public final byte[] decrypt(byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 bytes are the IV and the tag is 128 bits, so an input shorter than 28 bytes
        // cannot be opened.
        cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, data, 0, 12));
        return cipher.doFinal(data, 12, data.length - 12);
    }

    private SecretKey key() throws GeneralSecurityException {
        try {
            KeyStore store = KeyStore.getInstance("AndroidKeyStore");
            // The keystore has to be loaded before any lookup; null here means no stream and no
            // password.
            store.load(null);
            SecretKey key = (SecretKey) store.getKey(alias, null);
            if (key != null) {
                return key;
            }
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build());
            return generator.generateKey();
        } catch (java.io.IOException e) {
            // Wrapping the load's IOException leaves GeneralSecurityException as the only checked
            // failure of key().
            throw new GeneralSecurityException(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so this cast does nothing at run time and the original throwable
        // propagates; the caller infers T as RuntimeException, so the compiler asks for no throws
        // clause.
        throw (T) thrown;
    }
}
