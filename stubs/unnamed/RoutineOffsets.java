package unnamed;

import kotlinx.coroutines.JobSupport;

/**
 * Stands in for the field offset kotlinx.coroutines keeps for a job's parent handle: the offset of
 * JobSupport's own volatile field, read through UnsafeAccess.
 */
public final class RoutineOffsets {
    public static final long PARENT_HANDLE;

    static {
        try {
            PARENT_HANDLE = UnsafeAccess.UNSAFE.objectFieldOffset(JobSupport.class.getDeclaredField("_parentHandle$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private RoutineOffsets() {
    }
}
