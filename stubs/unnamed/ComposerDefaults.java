package unnamed;

/**
 * Stands in for Compose's Composer.Companion: holds the empty-slot sentinel.
 */
public final class ComposerDefaults {
    public static final EmptySlot EMPTY = new EmptySlot();
    /** Composer.Companion.Empty, as SwitchLambda 12 reads it. */
    public static final EmptySlot Empty = EMPTY;

    ComposerDefaults() {
    }
}
