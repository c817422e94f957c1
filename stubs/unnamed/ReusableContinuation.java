// Stands in for kotlinx.coroutines' DispatchedContinuation as ThrowableCompletion (a copy of
// ChildContinuation) updates it: its reusable-continuation slot and that slot's Unsafe offset.
package unnamed;

public class ReusableContinuation {
    public static final long REUSABLE_OFFSET;

    public volatile Object reusableCancellableContinuation;

    static {
        try {
            REUSABLE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(ReusableContinuation.class.getDeclaredField("reusableCancellableContinuation"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
