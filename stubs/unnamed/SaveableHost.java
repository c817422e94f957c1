package unnamed;

/**
 * Stands in for the saveable state holder whose writer DispatchThunk kind 11 runs (null: nothing to save).
 */
public final class SaveableHost {
    public final BundleWriter writer;

    public SaveableHost(BundleWriter writer) {
        this.writer = writer;
    }
}
