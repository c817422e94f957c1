/*
 * An Executor that posts each Runnable to an Android Handler. The Handler is either one made on
 * the main looper or the handler field of a given HandlerOwner, read on every execute call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    /**
     * 0 means target is the main-looper Handler. Any other value means target is a HandlerOwner
     * whose handler is used.
     */
    public final byte kind;
    public final Object target;

    public MainThreadExecutor(HandlerOwner owner) {
        this.kind = 1;
        this.target = owner;
    }

    public MainThreadExecutor() {
        this.kind = 0;
        this.target = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                ((Handler) this.target).post(runnable);
                return;
            }
            default: {
                ((Handler) ((HandlerOwner) this.target).handler).post(runnable);
                return;
            }
        }
    }
}
