package unnamed;

/**
 * Stands in for Compose's packed-value helpers the first commit gathers under one name; here
 * IntSize.toSize (DispatchFunction3 kind 6) and Velocity(x, y) packing (TaggedHolder kind 25); also
 * kotlinx.coroutines' internal systemProp (ChannelDefaults); kotlinx.serialization's serializer(Type)
 * (ConverterFactoryAdapter).
 */
public final class DataItemUtils {
    private DataItemUtils() {
    }

    /** IntSize (width high, height low) to Size (the same as float bits). */
    public static long toSize(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    /** Velocity(x, y): x's float bits high, y's low. */
    public static long packVelocity(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** kotlinx.coroutines' systemProp: the long property, or the default when unset; out of range fails. */
    public static long systemProp(String name, long defaultValue, long minValue, long maxValue) {
        String text = System.getProperty(name);
        if (text == null) {
            return defaultValue;
        }
        // A value that is not a number throws NumberFormatException here, where
        // kotlinx.coroutines' systemProp throws IllegalStateException naming the unrecognized
        // value.
        long value = Long.parseLong(text.trim());
        if (value < minValue || value > maxValue) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + "'");
        }
        return value;
    }

    /** Retrofit's kotlinx-serialization converter's serializer lookup: the serializer for a reflected type. */
    public static kotlinx.serialization.KSerializer lookupSerializer(CacheStore cache, java.lang.reflect.Type type) {
        return kotlinx.serialization.SerializersKt.serializer(type);
    }
}
