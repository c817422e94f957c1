package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Stands in for the Unsafe handle atomicfu's compiled field updates use (kotlinx.coroutines
 * internals): sun.misc.Unsafe.theUnsafe.
 */
public final class UnsafeAccess {
    public static final Unsafe unsafe = find();

    private UnsafeAccess() {
    }

    private static Unsafe find() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
