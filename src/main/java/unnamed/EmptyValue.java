package unnamed;

public final class EmptyValue extends SignalValue {
    /**
     * A shared instance wrapping a fresh Object, so it equals no other value.
     */
    public final static EmptyValue EMPTY = new EmptyValue(new Object());

    public EmptyValue(Object valueIn) {
        super(valueIn);
    }
}
