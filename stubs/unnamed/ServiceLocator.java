package unnamed;

/**
 * Stands in for Compose's text field state (LegacyTextFieldState) as ContinuationDispatcher 11 reads
 * it: whether the selection handles or the cursor are showing (State<Boolean>).
 */
public final class ServiceLocator {
    public final Settable overlayVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
    public final Settable highlightVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE);

    /** The field's HandleState (KeyEventHandler kind 0 reads it as currentMode()). */
    public EditState handleState = EditState.None;

    /** The focus target the D-pad centre key asks for focus (KeyEventHandler kind 6); none here. */
    public FocusTarget focusTarget;

    public EditState currentMode() {
        return handleState;
    }

    /** The field's text layout (layoutResult) as TextSelectionHandler and CompositeAction 14 read it; no text is laid out here. */
    public TextLayoutProxy getLayoutResult() {
        return null;
    }

    /** Whether the selection start, selection end and cursor handles show (TextSelectionHandler's reset sets them). */
    public final Settable showStartHandle = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
    public final Settable showEndHandle = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
    public final Settable showCursorHandle = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
}
