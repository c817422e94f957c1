package unnamed;

/**
 * Stands in for a toolkit state holder whose expanded flag DispatchThunk kind 21 reads (a
 * snapshot read only); not the login's states.
 */
public final class SearchState {
    public final ReadableState expanded;

    public SearchState(ReadableState expanded) {
        this.expanded = expanded;
    }
}
