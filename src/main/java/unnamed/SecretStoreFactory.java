/*
 * Builds the token store on the "prilerel_auth_v2" preferences, with a keystore cipher under the
 * same name. Before that, if the older auth preferences file exists, it deletes that file and the
 * keystore master-key alias, logs the outcome, and sets a flag in the user preferences. Any
 * throwable raised along the way leaves through rethrow unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Objects;

/**
 * Opens the SharedPreferences-backed secret store, clearing the older auth prefs first.
 */
public final class SecretStoreFactory {

    /**
     * Returns the secret store backed by `prilerel_auth_v2`. If the older
     * `prilerel_auth_prefs` file exists, it is deleted together with its keystore
     * entry and the upgrade is recorded in `prilerel_user_prefs`.
     */
    @NonNull
    public static SecureTokenStore openAuthStore(SecretStoreFactory factory, @NonNull Context context) {
        try {
            RedactingLogger log = new RedactingLogger("SecretStore", LogSinks.DEFAULT);
            Context appContext =
                    Objects.requireNonNull(context.getApplicationContext());

            // The check looks for the XML file under the app data directory's shared_prefs folder;
            // without that file, the whole cleanup and the flag write are skipped.
            File legacyPrefs =
                    new File(
                            appContext.getApplicationInfo().dataDir,
                            "shared_prefs/prilerel_auth_prefs.xml"
                    );
            boolean hadLegacyAuth = legacyPrefs.exists();
            if (hadLegacyAuth) {
                // Legacy material is dropped, not migrated.
                try {
                    appContext.deleteSharedPreferences("prilerel_auth_prefs");
                    KeyStore keyStore =
                            KeyStore.getInstance("AndroidKeyStore");
                    // A KeyStore must be loaded before it can be queried; AndroidKeyStore takes
                    // null as its load parameter.
                    keyStore.load(null);
                    String alias = "_androidx_security_master_key_";
                    if (keyStore.containsAlias(alias)) {
                        keyStore.deleteEntry(alias);
                    }
                    // Checking again turns a deletion that silently failed into an
                    // IllegalStateException, which the catch below logs as a warning.
                    if (keyStore.containsAlias(alias)) {
                        throw new IllegalStateException("Keystore alias survived deleteEntry");
                    }
                    LogHelper.info(
                            log,
                            new LogMessage((byte) 18)
                    );
                } catch (GeneralSecurityException e) {
                    log.log(LogLevel.WARN, e, new LogMessage((byte) 19));
                } catch (IllegalStateException e) {
                    log.log(LogLevel.WARN, e, new LogMessage((byte) 20));
                }

                // commit() writes the flag synchronously before the new store is opened; its
                // boolean result is not checked.
                appContext.getSharedPreferences("prilerel_user_prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("secrets_storage_upgraded", true)
                        .commit();
            }

            SharedPreferences prefs =
                    Objects.requireNonNull(appContext.getSharedPreferences(
                            "prilerel_auth_v2",
                            Context.MODE_PRIVATE
                    ));
            return new SecureTokenStore(prefs, new KeystoreCipher("prilerel_auth_v2"), log);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException from KeyStore.load) unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast targets a type parameter that erases to Throwable, so the original exception,
        // checked or not, is thrown as is; the RuntimeException return type lets callers write
        // "throw rethrow(...)".
        throw (T) thrown;
    }

}
