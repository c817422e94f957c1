/*
 * Wraps a ContinuationState for a waiter on a SuspendLock and forwards most calls to it unchanged.
 * The two resume paths also clear the lock's owner slot through SuspendLock.OWNER and hand the
 * delegate a ResumeHandler tied to the owner and this wrapper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContinuationWrapper2 implements Resumable, SegmentWaiter {
    public final /* synthetic */ SuspendLock owner;
    public final /* synthetic */ ContinuationState delegate;

    public ContinuationWrapper2(SuspendLock owner, ContinuationState cont) {
        this.owner = owner;
        this.delegate = cont;
    }

    @Override
    public final void onSegmentCancellation(QueueSegment segment, int index) {
        this.delegate.onSegmentCancellation(segment, index);
    }

    @Override
    public final void resumeWithHandler(Object value, Function3 onCancellation) {
        // Clears the owner slot before resuming. The passed value and onCancellation are ignored,
        // and the delegate resumes with Unit in its own resumeMode.
        SuspendLock.OWNER.set(this.owner, null);
        BoundAction action = new BoundAction(this.owner, this, (byte) 24);
        ContinuationState cont = this.delegate;
        int i = cont.resumeMode;
        ResumeHandler handler = new ResumeHandler(action, (byte) 1);
        cont.resumeImpl(Unit.INSTANCE, i, handler);
    }

    @Override
    public final boolean cancel(Throwable cause) {
        return this.delegate.cancel(cause);
    }

    @Override
    public final TaskContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final Marker tryResumeWithHandler(Object value, Function3 onCancellation) {
        // value must be Unit, or the cast throws ClassCastException.
        Unit unitValue = (Unit) value;
        ResumeHandler handler = new ResumeHandler(this.owner, this);
        ContinuationState cont = this.delegate;
        Marker marker = cont.tryResumeImpl(unitValue, handler);
        // Clears the owner slot only when tryResumeImpl returns a marker. On null the slot stays
        // as it was.
        if (marker != null) {
            SuspendLock.OWNER.set(this.owner, null);
        }
        return marker;
    }

    @Override
    public final void completeResume(Object obj) {
        this.delegate.completeResume(obj);
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
