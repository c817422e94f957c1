package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file, prilerel_user_prefs. Callers read and write most keys on prefs
 * directly.
 */
public final class PrefsStore implements AdvisorySettings {
    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        this.prefs = context.getSharedPreferences("prilerel_user_prefs", Context.MODE_PRIVATE);
    }

    /** mutedKeys is a comma-joined list of "package|advisoryId". */
    public void setMutedKeys(String mutedKeys) {
        this.prefs.edit().putString("advisory_muted_keys", mutedKeys).apply();
    }
}
