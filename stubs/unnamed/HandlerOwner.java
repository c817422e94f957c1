package unnamed;

/**
 * Stands in for the library object MainThreadExecutor kind 1 posts through: it holds an
 * android.os.Handler that may be replaced, so the executor reads it on every call.
 */
public final class HandlerOwner {
    public Object handler;

    public HandlerOwner(Object handler) {
        this.handler = handler;
    }
}
