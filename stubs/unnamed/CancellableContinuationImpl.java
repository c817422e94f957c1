// Stands in for kotlinx.coroutines' CancellableContinuationImpl as ThrowableCompletion (a copy of
// kotlinx's ChildContinuation) reaches into it: the members it reads are private or internal in the
// library (delegate, isReusable, detachChild, getContinuationCancellationCause), so the copy's owner
// is this plain class. Files importing kotlinx's class keep it.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public class CancellableContinuationImpl {
    /** The DispatchedContinuation this continuation resumes through. */
    public Object delegate;
    public boolean reusable;
    public Throwable cancelCause;
    public boolean detached;

    public Throwable getCancellationCause(Job job) {
        CancellationException cause = job.getCancellationException();
        return cause;
    }

    public boolean isReusable() {
        return this.reusable;
    }

    /**
     * Always returns true and only stores the cause, while kotlinx's cancel returns false once the
     * continuation is already completed or cancelled.
     */
    public boolean cancel(Throwable cause) {
        this.cancelCause = cause;
        return true;
    }

    public void detachChild() {
        this.detached = true;
    }
}
