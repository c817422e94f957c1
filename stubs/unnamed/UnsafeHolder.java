// Stands in for the holder of sun.misc.Unsafe that the first commit's atomic field updates read
// (SafeContinuation, AtomicResumeContinuation): UNSAFE, the handle UnsafeAccess takes.
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeHolder {
    public static final Unsafe UNSAFE = UnsafeAccess.UNSAFE;

    private UnsafeHolder() {
    }
}
