// Stands in for OkHttp's default EventListener.Factory (EventListener.NONE.asFactory(), the merged
// lambda kind 26) as HttpClientBuilder (a copy of OkHttpClient.Builder) builds it; nothing calls it.
package unnamed;

public final class EventListenerFactory {
    public final byte kind;

    public EventListenerFactory(byte kind) {
        this.kind = kind;
    }
}
