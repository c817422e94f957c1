/*
 * Answers, after an update, whether stored secrets were moved to the current storage. The single
 * INSTANCE holds no state of its own.
 */
package unnamed;

import android.content.Context;

/**
 * The check PackageReplacedReceiver runs after an app update.
 */
public final class StorageUpgrade {
    public static final StorageUpgrade INSTANCE = new StorageUpgrade();

    /**
     * Opening the auth store drops a legacy one (`prilerel_auth_prefs` and its keystore key) and
     * records that in `secrets_storage_upgraded`, so the flag is read after it. The flag stays true
     * until the next sign-in clears it (LoginActivity.registerAccount).
     */
    public final boolean storageUpgradePending(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Must run before the read below: opening the store is what writes the flag, so reading
        // first could miss an upgrade done by this very call.
        SecretStoreFactory.openAuthStore(SecureTokenStore.Companion, applicationContext);
        // Mode 0 keeps the prefs private to the app, and a flag that was never written reads as
        // false.
        return applicationContext.getSharedPreferences("prilerel_user_prefs", 0).getBoolean("secrets_storage_upgraded", false);
    }
}
