package unnamed;

/**
 * Stands in for Compose's text field state (LegacyTextFieldState) as ContinuationDispatcher 11 reads
 * it: whether the selection handles or the cursor are showing (State<Boolean>).
 */
public final class ServiceLocator {
    public final Settable overlayVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
    public final Settable highlightVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE);

    /** The field's text layout (CompositeAction 14); the stand-in lays out no text, so there is none. */
    public Object locate() {
        return null;
    }
}
