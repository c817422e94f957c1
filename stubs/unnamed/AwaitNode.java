package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DisposableHandle;

/**
 * Stands in for kotlinx.coroutines' AwaitAll.AwaitAllNode (private there): the completion handler
 * of one awaited deferred. The first failure resumes the waiter with it and disposes the other
 * handlers; the last success resumes it with every deferred's value in order.
 */
public final class AwaitNode implements Function1<Throwable, Unit> {
    public static final long handlersOffset;

    static {
        try {
            handlersOffset = UnsafeAccess.unsafe.objectFieldOffset(AwaitNode.class.getDeclaredField("handlers"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    public final AwaitAllState state;
    public final CancellableContinuation continuation;
    public DisposableHandle handle;
    private volatile DisposeHandlers handlers;

    public AwaitNode(AwaitAllState state, CancellableContinuation continuation) {
        this.state = state;
        this.continuation = continuation;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause != null) {
            Object token = continuation.tryResumeWithException(cause);
            if (token != null) {
                continuation.completeResume(token);
                DisposeHandlers current = handlers;
                if (current != null) {
                    current.disposeAll();
                }
            }
        } else if (state.notCompletedCount.decrementAndGet() == 0) {
            ArrayList values = new ArrayList<>(state.deferreds.length);
            for (Deferred deferred : state.deferreds) {
                values.add(deferred.getCompleted());
            }
            continuation.resumeWith(values);
        }
        return Unit.INSTANCE;
    }
}
