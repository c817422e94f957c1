/*
 * Delivers a result to a suspended call at most once, racing the suspending side through an int
 * decision field that is read and compare-and-swapped with Unsafe at the offset found in the
 * static initializer. resumeWith routes to resume, which either marks the undecided state as
 * resumed or, once suspension is recorded, dispatches the converted result through the intercepted
 * delegate.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import sun.misc.Unsafe;

public final class AtomicResumeContinuation extends ResumableContinuation {
    public static final long decisionOffset;
    private volatile int _decision$volatile;

    static {
        try {
            decisionOffset = UnsafeHolder.UNSAFE.objectFieldOffset(AtomicResumeContinuation.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        resume(obj);
    }

    // Decision 0: nothing decided yet, so mark as resumed (2); 1: already suspended, so dispatch the result
    @Override
    public final void resume(Object obj) {
        Unsafe unsafe;
        long j;
        do {
            unsafe = UnsafeHolder.UNSAFE;
            j = decisionOffset;
            // Reread on every retry, so a change made by another thread between this read and the
            // compare-and-swap is seen.
            int intVolatile = unsafe.getIntVolatile(this, j);
            if (intVolatile != 0) {
                if (intVolatile != 1) {
                    Checks.warn("Already resumed");
                    return;
                } else {
                    DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(this.delegate), ContactProjections.toResult(obj));
                    return;
                }
            }
        } while (!unsafe.compareAndSwapInt(this, j, 0, 2));
    }

    public AtomicResumeContinuation(TaskContinuation continuation, TaskContext context) {
        super(continuation, context);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
