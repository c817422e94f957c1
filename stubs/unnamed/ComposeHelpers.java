package unnamed;

/**
 * Stands in for the modifier factory TwoSlotLayoutFunction chains its layout element with: the
 * element after the given modifier (Modifier.then).
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static Modifier thenElement(Modifier modifier, Modifier element) {
        return modifier.then(element);
    }
}
