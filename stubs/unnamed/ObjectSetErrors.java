package unnamed;

import java.util.ConcurrentModificationException;

/**
 * Stands in for Compose's throwConcurrentModificationException (a slot table read while it is
 * being written or after it changed).
 */
public final class ObjectSetErrors {
    private ObjectSetErrors() {
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
