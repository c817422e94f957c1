/*
 * One Runnable with two forms, chosen by the constructor. The lifecycle form keeps a registry and
 * an event under tag 0. The callback form keeps an adapter, a listener and a value under the given
 * tag and leaves registry null. run branches on tag alone, so the tag must match the constructor
 * that was used.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Stands in for the lambda Retrofit's ExecutorCallbackCall runs on the callback executor: tag 2
 * hands the outcome to the listener's dispatch, tag 3 the error to its onError, both with the
 * adapter's executor call (its state) as the call. Tag 0 is lifecycle's ServiceLifecycleDispatcher
 * runnable (ResourceHolder.kt's postRunnable): the event handed to the registry once.
 */
public final class DispatchRunnable implements Runnable {
    public final ComponentAdapter adapter;
    public final Listener listener;
    public final Object value;
    public final byte tag;
    public final EventRegistry registry;
    /**
     * Set after the first lifecycle dispatch, so running the same instance again does nothing.
     */
    private boolean executed;

    public DispatchRunnable(ComponentAdapter adapter, Listener listener, Object value, byte tag) {
        this.adapter = adapter;
        this.listener = listener;
        this.value = value;
        this.tag = tag;
        this.registry = null;
    }

    public DispatchRunnable(EventRegistry registry, Lifecycle.Event event) {
        this.adapter = null;
        this.listener = null;
        this.value = event;
        this.tag = 0;
        this.registry = registry;
    }

    @Override
    public void run() {
        // Tag 0 never touches adapter or listener, which are null in this form.
        if (tag == 0) {
            if (!executed) {
                registry.handleLifecycleEvent((Lifecycle.Event) value);
                executed = true;
            }
            return;
        }
        // adapter.state is read when run executes, not when the runnable is built.
        Scope call = (Scope) adapter.state;
        if (tag == 2) {
            listener.dispatch(call, (Outcome) value);
        } else {
            // Every tag other than 0 and 2 takes this branch, so value must then be a Throwable.
            listener.onError(call, (Throwable) value);
        }
    }
}
