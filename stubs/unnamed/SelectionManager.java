package unnamed;

import java.util.function.Consumer;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's TextFieldSelectionManager as CoreTextFieldSemanticsModifier hands it the
 * callback bound to the latest semantics node it built, as TextSelectionHandler (its touch drag
 * observer) drives it, and as ComposeUtils' selection handles and ContinuationTask's cut read it. The stand-in toolkit lays out no text and shows no toolbar, so the selection
 * is never recomputed from a position.
 */
public final class SelectionManager {
    public Function0 nodeUpdater;

    /** The field's state (LegacyTextFieldState); none until a text field binds it. */
    public ServiceLocator fieldState;
    public OffsetMapping offsetMapping = offset -> offset;
    /** onValueChange. */
    public Consumer<CallbackHolder> valueCallback = value -> {
    };
    public HapticFeedback hapticFeedback;
    public boolean enabled = true;
    public CallbackHolder value = new CallbackHolder(new ContentSource(""), 0L, null);
    public boolean editable = true;
    /** visualTransformation: a masked field is not cut. */
    public TextTransform transformation;
    /** The undo manager's flag a cut sets. */
    public final UndoState session = new UndoState();
    /** The field's ComposeClipboard; none is attached in the stand-in unless a caller sets one. */
    public Object clipboard;

    /** The handle being dragged (a HandleKind), or null. */
    public final Settable draggingHandleState = SnapshotStateKt.mutableStateOf(null);
    public final Settable currentDragPositionState = SnapshotStateKt.mutableStateOf(null);
    public long dragBeginPosition;
    public long dragTotalDistance;
    public TextRange dragBeginSelection;
    public TextRange cursorSelection;
    public int previousRawDragOffset = -1;

    public boolean isEnabled() {
        return enabled;
    }

    public CallbackHolder getValue() {
        return value;
    }

    public boolean isEditable() {
        return editable;
    }

    /** getHandlePosition: where a handle sits; without a layout, at the origin. */
    public long handlePosition(boolean isStartHandle) {
        return 0L;
    }

    public void setDraggingHandle(HandleKind handle) {
        draggingHandleState.setValue(handle);
    }

    public PackedOffset getCurrentDragPosition() {
        return (PackedOffset) currentDragPositionState.getValue();
    }

    public void setCurrentDragPosition(PackedOffset position) {
        currentDragPositionState.setValue(position);
    }

    public void setHandleState(EditState handleState) {
        if (fieldState != null) {
            fieldState.handleState = handleState;
        }
    }

    /** Focuses the field and shows the toolbar; no focus or toolbar here. */
    public void enterSelectionMode(boolean showFloatingToolbar) {
    }

    /**
     * This does nothing, while Compose's hideSelectionToolbar hides the text toolbar when it is
     * showing.
     */
    public void hideToolbar() {
    }

    /** updateFloatingToolbar; no toolbar here. */
    public void refreshToolbar(boolean show) {
    }

    /**
     * The selection for a handle at position, handed to valueCallback. With no text layout there is no
     * offset under the position, so the value's selection stands.
     */
    public long updateSelection(CallbackHolder value, long position, boolean isStartOfSelection, boolean isStartHandle,
            Sides adjustment, boolean isTouchBasedSelection, HapticType hapticType) {
        return value.selection;
    }

    /** Puts range back as the value's selection (a drag that changed nothing restores its start). */
    public void applySelection(TextRange range) {
        if (range != null) {
            valueCallback.accept(CallbackHolder.copy(value, null, range.packedValue, 5));
        }
    }

    /** createTextFieldValue. */
    public static CallbackHolder createValue(ContentSource text, long selection) {
        return new CallbackHolder(text, selection, null);
    }
}
