/*
 * Holds a coroutine continuation and a callback. A failure resumes the held continuation with that
 * exception as a failed result. After clearReferences drops both references, later failures are
 * ignored.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class CancellableResume extends DisposableHandler {
    public CancellableContinuationImpl continuation;
    public Function1 callback;

    @Override
    public final void clearReferences() {
        callback = null;
        continuation = null;
    }

    @Override
    public final void resumeWithException(Throwable exception) {
        CancellableContinuationImpl target = continuation;
        // The read into a local and the null check make a failure after clearing a no-op rather
        // than an error.
        if (target != null) {
            target.resumeWith(ResultKt.createFailure(exception));
        }
    }
}
