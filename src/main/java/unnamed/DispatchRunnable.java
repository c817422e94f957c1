package unnamed;

/**
 * Stands in for the lambda Retrofit's ExecutorCallbackCall runs on the callback executor: tag 2
 * hands the outcome to the listener's dispatch, tag 3 the error to its onError, both with the
 * adapter's executor call (its state) as the call.
 */
public final class DispatchRunnable implements Runnable {
    public final ComponentAdapter adapter;
    public final Listener listener;
    public final Object value;
    public final byte tag;

    public DispatchRunnable(ComponentAdapter adapter, Listener listener, Object value, byte tag) {
        this.adapter = adapter;
        this.listener = listener;
        this.value = value;
        this.tag = tag;
    }

    @Override
    public void run() {
        Scope call = (Scope) adapter.state;
        if (tag == 2) {
            listener.dispatch(call, (Outcome) value);
        } else {
            listener.onError(call, (Throwable) value);
        }
    }
}
