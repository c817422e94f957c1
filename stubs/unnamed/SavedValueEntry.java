package unnamed;

/**
 * Stands in for Compose's SaveableHolder as DispatchThunk kind 10 reads it: the saver and the value.
 */
public final class SavedValueEntry {
    public final ValueSaver saver;
    public final Object value;

    public SavedValueEntry(ValueSaver saver, Object value) {
        this.saver = saver;
        this.value = value;
    }
}
