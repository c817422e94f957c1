package unnamed;

/** Stands in for a Compose text-field callback result carrying two values. */
public final class TwoValueResult implements CallbackResult {
    public final Object first;
    public final Object second;

    public TwoValueResult(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
