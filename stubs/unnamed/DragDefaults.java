package unnamed;

/**
 * Stands in for the holder of the shared drag defaults.
 */
public final class DragDefaults {
    public static final DragConfig DEFAULT = new DragConfig();

    private DragDefaults() {
    }
}
