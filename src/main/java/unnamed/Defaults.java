package unnamed;

public interface Defaults {
    /**
     * Companion always points at the single shared DefaultsCompanion.INSTANCE.
     */
    DefaultsCompanion Companion = DefaultsCompanion.INSTANCE;

    /** The image's config as an ImageBitmapConfig value (BitmapPixelFormat reads it from its bitmap). */
    int getPixelFormat();

    /** The start value of a DeferredValue made with a capacity (BoundedList), instead of the unset sentinel. */
    EmptyState EMPTY = new EmptyState();
}
