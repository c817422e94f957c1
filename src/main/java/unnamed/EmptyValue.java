package unnamed;

public final class EmptyValue extends SignalValue {
    /**
     * A shared instance wrapping a fresh Object, so it equals no other value.
     */
    public final static EmptyValue EMPTY = new EmptyValue(new Object());
    /** The same shared instance under the name StatusMessageProvider reads. */
    public final static EmptyValue instance = EMPTY;

    public EmptyValue(Object valueIn) {
        super(valueIn);
    }
}
