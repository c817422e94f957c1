// Stands in for kotlinx.coroutines' EventLoopImplBase as DelayedTask.schedule reads it: its
// _isCompleted flag, read through Unsafe at closedOffset, and the loop's mode.
package unnamed;

public class AtomicState {
    public static int mode;
    public static final long closedOffset;

    public volatile int closed;

    static {
        try {
            closedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(AtomicState.class.getDeclaredField("closed"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
