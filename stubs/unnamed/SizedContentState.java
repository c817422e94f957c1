package unnamed;

/**
 * Stands in for a sized content holder: its size state (a boxed PackedSize) and its cached content.
 */
public final class SizedContentState {
    public final ReadableState sizeState;
    public final ConfigData config;

    public SizedContentState(ReadableState sizeState, ConfigData config) {
        this.sizeState = sizeState;
        this.config = config;
    }
}
