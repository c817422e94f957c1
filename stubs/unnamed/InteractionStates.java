package unnamed;

/**
 * Stands in for Compose's collectIsFocusedAsState: the stand-in has no focus, so the state stays false.
 */
public final class InteractionStates {
    private InteractionStates() {
    }

    public static ReadableState collectFocused(InteractionStream source, Composer composer, int changed) {
        return SnapshotStateKt.rememberUpdatedState(Boolean.FALSE, composer);
    }
}
