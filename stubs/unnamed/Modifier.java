package unnamed;

/**
 * Stands in for Compose's Modifier: an immutable chain of elements built with then(). In the stand-in
 * only a few elements carry data the tree reader uses (ClickableElement, TestTagElement); layout,
 * drawing and input elements are inert values.
 */
public interface Modifier {
    ModifierCompanion Companion = ModifierCompanion.INSTANCE;

    default Modifier then(Modifier other) {
        return other == Companion ? this : new CombinedModifier(this, other);
    }

    /** The outermost element of the given type in this chain, or null. */
    default <T> T find(Class<T> type) {
        return type.isInstance(this) ? type.cast(this) : null;
    }
}
