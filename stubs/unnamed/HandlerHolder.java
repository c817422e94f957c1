package unnamed;

import android.os.Handler;

/**
 * Stands in for the owner of the Android handler ContinuationDispatcher 17 removes a pending
 * callback from.
 */
public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
