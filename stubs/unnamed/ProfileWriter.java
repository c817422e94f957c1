package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

/**
 * Stands in for profileinstaller's ProfileInstaller.writeProfile (not served here), which DelayedInitRunnable
 * calls after start: the app bundles no baseline profile, so there is nothing to write.
 */
public final class ProfileWriter {
    /** ProfileInstaller's EMPTY_DIAGNOSTICS: reports nothing. */
    public static final Object NO_DIAGNOSTICS = new Object();

    private ProfileWriter() {
    }

    public static void write(Context context, Executor executor, Object diagnostics, boolean forceWrite) {
    }
}
