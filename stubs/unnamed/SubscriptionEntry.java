package unnamed;

/**
 * Stands in for one tracked read: the value read and the scope that read it.
 */
public final class SubscriptionEntry {
    public final Object value;
    public final ChannelKey scope;

    public SubscriptionEntry(Object value, ChannelKey scope) {
        this.value = value;
        this.scope = scope;
    }
}
