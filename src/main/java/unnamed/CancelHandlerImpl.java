/*
 * Adapts one of three cancellation targets to a single error callback. The kind byte picks the
 * action: onError either cancels a scheduled future, passes the throwable to a user function, or
 * disposes a handle, and toString labels the instance to match. Target and kind are fixed at
 * construction and must agree, because each branch casts target to the type that kind implies.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerImpl implements BatchErrorListener {
    /**
     * 0 means target is a ScheduledFuture, 1 means a Function1, and any other value means a
     * DisposableHandle.
     */
    public final byte kind;
    public final Object target;

    public CancelHandlerImpl(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError(Throwable th) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((ScheduledFuture) obj).cancel(false);
                return;
            case 1:
                ((Function1) obj).invoke(th);
                return;
            default:
                ((DisposableHandle) obj).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "CancelFutureOnCancel[" + this.target + "]";
            case 1:
                // Shows the user function's class name with this handler's hex address, not the
                // function's own string form.
                return "CancelHandler.UserSupplied[" + ((Function1) this.target).getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + this.target + "]";
        }
    }
}
