package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Stands in for the runtime's Unsafe handle (kotlinx atomicfu's and Compose's volatile field access):
 * the JDK's sun.misc.Unsafe, taken once.
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;
    public static final Unsafe unsafe;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
        unsafe = UNSAFE;
    }

    private UnsafeAccess() {
    }
}
