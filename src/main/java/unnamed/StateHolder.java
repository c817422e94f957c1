package unnamed;

/**
 * Read and write access to a single state value.
 */
public interface StateHolder {
    void update(ReadableState state);

    ReadableState getState();

    /** State.value: the value of the state held. */
    default Object getValue() {
        return getState().getValue();
    }
}
