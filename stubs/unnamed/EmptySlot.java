package unnamed;

/**
 * Stands in for Compose's Composer.Empty sentinel: what rememberedValue() returns for a slot that
 * holds nothing yet. ComposerDefaults.EMPTY is the single instance.
 */
public final class EmptySlot {
    EmptySlot() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
