package unnamed;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.AsyncTimeout;

/**
 * Stands in for OkHttp's RealCall as ContactsAccountCoroutine kind 7 spells out its execute()
 * (RealCall keeps executed, timeout, callStackTrace and its listener private): the response comes
 * from the real client's call, which also does the real dispatcher's bookkeeping.
 */
public final class NetworkCall {
    public final OkHttpClient client;
    public final Request request;
    public final AtomicBoolean executed = new AtomicBoolean(false);
    public final AsyncTimeout timeout = new AsyncTimeout();
    public final EventListener listener = EventListener.NONE;
    public Object stackTrace;

    public NetworkCall(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public final Response responseWithInterceptors() throws java.io.IOException {
        try {
            return this.client.newCall(this.request).execute();
        } finally {
            this.timeout.exit();
        }
    }
}

/**
 * Stands in for the running-calls bookkeeping of OkHttp's Dispatcher that RealCall reaches through
 * client.dispatcher (private there): one per client.
 */
final class CallDispatcher {
    private static final Map<OkHttpClient, CallDispatcher> byClient = new WeakHashMap<>();
    public final ArrayDeque<NetworkCall> runningCalls = new ArrayDeque<>();

    static synchronized CallDispatcher of(OkHttpClient client) {
        return byClient.computeIfAbsent(client, key -> new CallDispatcher());
    }

    static void finished(CallDispatcher dispatcher, Object asyncCall, NetworkCall call, Object unused, int defaults) {
        synchronized (dispatcher) {
            // A call that is not in the deque is passed over silently, and no waiting call is
            // started; OkHttp's Dispatcher throws AssertionError for it and then promotes ready
            // calls.
            dispatcher.runningCalls.remove(call);
        }
    }
}
