package unnamed;

/** Stands in for a Compose text-field callback result carrying one value. */
public final class SingleValueResult implements CallbackResult {
    public final Object value;

    public SingleValueResult(Object value) {
        this.value = value;
    }
}
