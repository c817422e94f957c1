package unnamed;

/**
 * Stands in for kotlin-stdlib's ReflectSdkVersion: Android's SDK_INT read by reflection, null off Android.
 */
public final class PlatformVersion {
    public static final Integer major = read();

    private PlatformVersion() {
    }

    private static Integer read() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
