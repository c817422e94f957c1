/*
 * Connects a Choreographer frame callback to a suspended coroutine. When the frame arrives, block
 * runs with the frame time in nanoseconds, and the continuation resumes with its result or with a
 * failure that wraps whatever it threw.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.jvm.functions.Function1;
import android.view.Choreographer;
import kotlin.ResultKt;

public final class FrameContinuation implements Choreographer.FrameCallback {
    public final CancellableContinuationImpl continuation;
    public final Function1 block;

    /**
     * frameClock is accepted but not stored.
     */
    public FrameContinuation(CancellableContinuationImpl continuationWrapper, FrameClocks frameClock, Function1 progressListener) {
        this.continuation = continuationWrapper;
        this.block = progressListener;
    }

    @Override
    public final void doFrame(long j) {
        Object objInvoke;
        Function1 progressListener = this.block;
        try {
            objInvoke = progressListener.invoke(Long.valueOf(j));
        } catch (Throwable th) {
            // Wrapping the throwable as a Result failure sends it to the waiting coroutine instead
            // of letting it escape into the Choreographer.
            objInvoke = ResultKt.createFailure(th);
        }
        this.continuation.resumeWith(objInvoke);
    }
}
