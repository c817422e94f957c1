package unnamed;

import java.lang.reflect.Method;

/**
 * Stands in for kotlin-stdlib's ReflectThrowable: Throwable.getSuppressed looked up by reflection.
 */
public final class SuppressedReflection {
    public static final Method getSuppressedMethod = find();

    private SuppressedReflection() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("getSuppressed");
        } catch (Throwable e) {
            return null;
        }
    }
}
