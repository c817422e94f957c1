/*
 * Completion handler that cancels a CancellableContinuationImpl when its job fails, using the
 * job's cancellation cause.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

public final class ThrowableCompletion extends CompletionHandlerNode {
    public final CancellableContinuationImpl owner;

    public ThrowableCompletion(CancellableContinuationImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void completeExceptionally(Throwable throwable) {
        final Job job = getJob();
        final Throwable cause = owner.getCancellationCause(job);
        // For a reusable continuation, the cause is first offered through the delegate's reusable
        // slot by compare-and-swap. If the slot holds the claimed marker, the marker is replaced
        // by the cause and the handler stops without cancelling. If the slot already holds a
        // Throwable, the handler stops. Any other value is cleared to null before cancelling. A
        // failed swap rereads the slot and tries again.
        if (owner.isReusable()) {
            final ReusableContinuation body = (ReusableContinuation) owner.delegate;
            final long handle = ReusableContinuation.REUSABLE_OFFSET;
            while (true) {
                final Object constantValue = UnsafeHolder.UNSAFE.getObjectVolatile(body, handle);
                Marker marker = CollectionUtils.CLAIMED_MARKER;
                if (Intrinsics.areEqual(constantValue, marker)) {
                    if (UnsafeHolder.UNSAFE.compareAndSwapObject(body, handle, marker, cause)) {
                        return;
                    }
                }
                else {
                    if (constantValue instanceof Throwable) {
                        return;
                    }
                    if (UnsafeHolder.UNSAFE.compareAndSwapObject(body, handle, constantValue, null)) {
                        break;
                    }
                }
            }
        }
        owner.cancel(cause);
        // Only non-reusable continuations detach from their parent here.
        if (owner.isReusable()) {
            return;
        }
        owner.detachChild();
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }
}
