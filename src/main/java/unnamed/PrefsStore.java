/*
 * Wraps the private prilerel_user_prefs file and adds setters for the advisory and sync status
 * keys. Each setter writes with apply, so readers see the change at once while it is saved to disk
 * in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file, prilerel_user_prefs. Callers read and write most keys on prefs
 * directly.
 */
public final class PrefsStore implements AdvisorySettings, PrefsPort {
    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        this.prefs = context.getSharedPreferences("prilerel_user_prefs", Context.MODE_PRIVATE);
    }

    /** mutedKeys is a comma-joined list of "package|advisoryId". */
    public void setMutedKeys(String mutedKeys) {
        this.prefs.edit().putString("advisory_muted_keys", mutedKeys).apply();
    }

    /** The code of the last sync's failure (reauth, verification, app_version, network, generic); null = ok. */
    public void setLastError(String code) {
        // A null code removes the key instead of storing null, so readers see their default value
        // again.
        if (code == null) {
            this.prefs.edit().remove("last_sync_error_code").apply();
        } else {
            this.prefs.edit().putString("last_sync_error_code", code).apply();
        }
    }

    /** Why a sync is still due; the sync adapter clears it (null) when a run ends. */
    public void clearPending(String reason) {
        // Same rule for the pending reason: null removes sync_pending_reason, and any other value
        // replaces it.
        if (reason == null) {
            this.prefs.edit().remove("sync_pending_reason").apply();
        } else {
            this.prefs.edit().putString("sync_pending_reason", reason).apply();
        }
    }

    /**
     * Both counters are stored as ints, so readers must use getInt for sync_attempts and
     * sync_backoff_seconds.
     */
    public void setAttempts(int attempts) {
        this.prefs.edit().putInt("sync_attempts", attempts).apply();
    }

    public void setBackoff(int backoffSeconds) {
        this.prefs.edit().putInt("sync_backoff_seconds", backoffSeconds).apply();
    }
}
