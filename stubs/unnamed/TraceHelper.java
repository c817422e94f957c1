package unnamed;

/**
 * Stands in for androidx.startup's tracing calls as ResourceHolder's AppInitializer part spells them:
 * isEnabled hands on to androidx.tracing.Trace, sectionName keeps a label within android.os.Trace's
 * 127-character limit.
 */
public final class TraceHelper {
    private TraceHelper() {
    }

    public static boolean isEnabled() {
        return androidx.tracing.Trace.isEnabled();
    }

    public static String sectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
