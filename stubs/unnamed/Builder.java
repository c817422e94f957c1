package unnamed;

/**
 * Stands in for the layout builder ContinuationDispatcher 23 places items for: where each item's
 * offset comes from.
 */
public final class Builder {
    public final ValueProvider offsetProvider;

    public Builder(ValueProvider offsetProvider) {
        this.offsetProvider = offsetProvider;
    }
}
