/*
 * Stores secrets in SharedPreferences as Base64 text of bytes encrypted with a KeystoreCipher, and
 * reads them back by decoding and decrypting. Every write goes through writeEncrypted on one
 * editor and commits synchronously, and throws SecretStoreCommitException if the commit reports
 * failure. A null value removes its key. Reads return null for an absent key, and also when
 * decoding or decryption fails, after logging a warning.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.text.StringsKt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;

public final class SecureTokenStore {
    public static final SecretStoreFactory Companion = new SecretStoreFactory();
    public final SharedPreferences prefs;
    public final KeystoreCipher cipher;
    public final Logger logger;

    public final void clearAll() {
        try {
            // Preferences are cleared before the key is touched, so a failed commit throws and
            // leaves the keystore entry in place.
            if (!prefs.edit().clear().commit()) {
                throw new SecretStoreCommitException("logout");
            }
            KeyStore store = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore must be loaded, with a null parameter, before any alias can be
            // queried.
            store.load(null);
            if (store.containsAlias(cipher.alias)) {
                store.deleteEntry(cipher.alias);
            }
            // Checks the alias again after deleting it, so a key that survives deletion is
            // reported through Checks.fail instead of being ignored.
            if (store.containsAlias(cipher.alias)) {
                Checks.fail("Keystore alias survived deleteEntry");
            }
        } catch (Throwable th) {
            // Keystore exceptions, which are checked, pass through without being wrapped.
            throw rethrow(th);
        }
    }

    public final void saveTokens(String str, String str2) {
        // Both tokens are staged on one editor and written by a single commit, so they change
        // together. A null token removes its key, and a failure names access_token whichever token
        // was involved.
        SharedPreferences.Editor edit = prefs.edit();
        edit.getClass();
        byte[] bArr = null;
        writeEncrypted(edit, "access_token", str != null ? StringsKt.encodeToByteArray(str) : null);
        if (str2 != null) {
            bArr = StringsKt.encodeToByteArray(str2);
        }
        writeEncrypted(edit, "refresh_token", bArr);
        if (!edit.commit()) {
            throw new SecretStoreCommitException("access_token");
        }
    }

    /** A null value removes the key. */
    public final void putString(String key, String value) {
        saveBytes(key, value != null ? StringsKt.encodeToByteArray(value) : null);
    }

    public final void saveBytes(String str, byte[] bArr) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.getClass();
        writeEncrypted(edit, str, bArr);
        if (!edit.commit()) {
            throw new SecretStoreCommitException(str);
        }
    }

    /**
     * Only stages the change on the editor, so the caller must commit it.
     */
    public final void writeEncrypted(SharedPreferences.Editor editor, String key, byte[] value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, Base64.getEncoder().encodeToString(cipher.encrypt(value)));
        }
    }

    public final byte[] readEncryptedBytes(String key) {
        LogLevel level = LogLevel.WARN;
        Logger appLogger = logger;
        String string = prefs.getString(key, null);
        if (string == null) {
            return null;
        }
        try {
            KeystoreCipher keystoreCipher = cipher;
            byte[] decode = Base64.getDecoder().decode(string);
            decode.getClass();
            return keystoreCipher.decrypt(decode);
        } catch (GeneralSecurityException e) {
            KeyLogMessage message = new KeyLogMessage((byte) 20, key);
            RedactingLogger redactingLogger = (RedactingLogger) appLogger;
            redactingLogger.log(level, e, message);
            return null;
        } catch (IllegalArgumentException e2) {
            KeyLogMessage message2 = new KeyLogMessage((byte) 21, key);
            RedactingLogger redactingLogger2 = (RedactingLogger) appLogger;
            redactingLogger2.log(level, e2, message2);
            return null;
        }
    }

    public final String readString(String str) {
        byte[] bArr = readEncryptedBytes(str);
        if (bArr == null) {
            return null;
        }
        // Decodes as UTF-8, matching the encodeToByteArray used on the write side.
        return new String(bArr, StandardCharsets.UTF_8);
    }

    public SecureTokenStore(SharedPreferences sharedPreferences, KeystoreCipher keystoreCipher, Logger appLogger) {
        this.prefs = sharedPreferences;
        this.cipher = keystoreCipher;
        this.logger = appLogger;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
