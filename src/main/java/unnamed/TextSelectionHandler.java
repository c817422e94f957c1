/*
 * Turns a drag gesture on a text field into selection changes in a shared SelectionManager.
 * onStart decides whether the drag begins a selection at a text position or only places the
 * cursor. onDrag measures the handle position from the drag's start and updates the selection.
 * onStop and onCancel both run reset, which settles handle visibility and may restore the
 * selection recorded at drag start.
 */
package unnamed;

public final class TextSelectionHandler implements DragSelectionListener {
    public final SelectionManager textFieldState;
    /**
     * Stays true while the drag has not changed the selection from the begin selection, and reset
     * then re-applies dragBeginSelection. It becomes false when onStart takes the off-text path or
     * when onDrag produces a different selection.
     */
    public boolean selectionPending;
    /**
     * Selection adjustment used by onDrag. onStart sets it from its argument, and reset puts it
     * back to the default preset.
     */
    public Sides adjustment;
    /**
     * Latest selection produced by this drag, or null before one exists. reset prefers it over the
     * field's current selection.
     */
    public TextRange lastSelection;

    public TextSelectionHandler(SelectionManager textFieldState) {
        this.textFieldState = textFieldState;
        this.selectionPending = true;
        Sides.Companion.getClass();
        this.adjustment = SidesPresets.DEFAULT;
    }

    @Override
    public final void onStart(long dragPosition, Sides adjustment) {
        SelectionManager state = this.textFieldState;
        // A drag starts only when the field is enabled and no handle is being dragged, so a second
        // gesture during a drag is ignored.
        if (state.isEnabled() && ((HandleKind) state.draggingHandleState.getValue()) == null) {
            HandleKind selectionKind = HandleKind.SelectionEnd;
            state.setDraggingHandle(selectionKind);
            state.previousRawDragOffset = -1;
            this.selectionPending = true;
            this.lastSelection = null;
            this.adjustment = adjustment;
            state.hideToolbar();
            ServiceLocator service = state.fieldState;
            TextLayoutProxy layout;
            boolean isDirectSelection = service != null && (layout = service.getLayoutResult()) != null
                    && layout.isPositionOnText(dragPosition);
            if (isDirectSelection) {
                // With empty text the method returns here, after the dragging handle and these
                // fields are set but before the drag position is recorded.
                if (state.getValue().annotatedText.text.length() == 0) {
                    return;
                }
                state.enterSelectionMode(false);
                CallbackHolder holder = state.getValue();
                TextRange.Companion.getClass();
                CallbackHolder collapsed = CallbackHolder.copy(holder, null, TextRange.ZERO, 5);
                Sides adjustment2 = this.adjustment;
                HapticType.Companion.getClass();
                long newSelection = state.updateSelection(collapsed, dragPosition, true, false, adjustment2, true, new HapticType(0));
                state.dragBeginSelection = new TextRange(newSelection);
                this.lastSelection = new TextRange(newSelection);
            } else {
                int offset;
                ServiceLocator service2 = state.fieldState;
                TextLayoutProxy layoutResult;
                if (service2 != null && (layoutResult = service2.getLayoutResult()) != null) {
                    // Off text, getOffsetForPosition still yields an offset for the press.
                    // offsetMapping translates it to the original text, and a collapsed range is
                    // built at that offset.
                    offset = layoutResult.getOffsetForPosition(true, dragPosition);
                    int transformedOffset = state.offsetMapping.toOriginal(offset);
                    CallbackHolder newHolder = SelectionManager.createValue(state.getValue().annotatedText, TextRanges.of(transformedOffset, transformedOffset));
                    state.enterSelectionMode(false);
                    HapticFeedback hapticFeedback = state.hapticFeedback;
                    if (hapticFeedback != null) {
                        HapticType.Companion.getClass();
                        ((PlatformHaptics) hapticFeedback).perform(0);
                    }
                    state.valueCallback.accept(newHolder);
                    long newCursor = newHolder.selection;
                    state.cursorSelection = new TextRange(newCursor);
                }
                this.selectionPending = false;
            }
            state.setHandleState(EditState.None);
            state.dragBeginPosition = dragPosition;
            state.setCurrentDragPosition(new PackedOffset(dragPosition));
            PackedOffset.Companion.getClass();
            state.dragTotalDistance = 0L;
        }
    }

    @Override
    public final void onDown() {
    }

    @Override
    public final void onUp() {
    }

    @Override
    public final void onDrag(long dragOffset) {
        SelectionManager state = this.textFieldState;
        if (state.isEnabled() && state.getValue().annotatedText.text.length() != 0) {
            // Deltas accumulate even when no layout is available, so positions computed later
            // still include them. The handle position is the begin position plus this total.
            state.dragTotalDistance = PackedOffset.plus(state.dragTotalDistance, dragOffset);
            ServiceLocator service = state.fieldState;
            TextLayoutProxy layoutResult = (service != null ? service.getLayoutResult() : null);
            if (layoutResult != null) {
                long dragPosition = PackedOffset.plus(state.dragBeginPosition, state.dragTotalDistance);
                state.setCurrentDragPosition(new PackedOffset(dragPosition));
                long newSelection;
                computeSelection:
                {
                    // Without a begin selection, a drag that has left the text chooses its preset
                    // by whether the begin and current positions map to the same original offset:
                    // the same offset uses DEFAULT, and a different one uses ALTERNATE.
                    if (state.dragBeginSelection == null) {
                        PackedOffset handlePosition = state.getCurrentDragPosition();
                        handlePosition.getClass();
                        if (!layoutResult.isPositionOnText(handlePosition.packed)) {
                            int startOffset = state.offsetMapping.toOriginal(layoutResult.getOffsetForPosition(true, state.dragBeginPosition));
                            OffsetMapping transformedText = state.offsetMapping;
                            PackedOffset handlePosition2 = state.getCurrentDragPosition();
                            handlePosition2.getClass();
                            SidesPreset edgeAdjustment;
                            if (startOffset == transformedText.toOriginal(layoutResult.getOffsetForPosition(true, handlePosition2.packed))) {
                                Sides.Companion.getClass();
                                edgeAdjustment = SidesPresets.DEFAULT;
                            } else {
                                Sides.Companion.getClass();
                                edgeAdjustment = SidesPresets.ALTERNATE;
                            }
                            CallbackHolder holder = state.getValue();
                            PackedOffset handlePosition3 = state.getCurrentDragPosition();
                            handlePosition3.getClass();
                            long handleOffset = handlePosition3.packed;
                            HapticType.Companion.getClass();
                            newSelection = state.updateSelection(holder, handleOffset, false, false, edgeAdjustment, true, new HapticType(9));
                            break computeSelection;
                        }
                    }
                    TextRange beginSelection = state.dragBeginSelection;
                    // The anchor is the high 32 bits of the begin selection's packed value.
                    // Without a begin selection, it is the layout offset under the begin position.
                    int currentOffset = (beginSelection != null ? (int) (beginSelection.packedValue >> 32) : layoutResult.getOffsetForPosition(false, state.dragBeginPosition));
                    PackedOffset handlePosition4 = state.getCurrentDragPosition();
                    handlePosition4.getClass();
                    int handleOffsetInLayout = layoutResult.getOffsetForPosition(false, handlePosition4.packed);
                    // With no begin selection and the handle still over the anchor offset, nothing
                    // has changed, so the method returns early and also skips the toolbar refresh.
                    if (state.dragBeginSelection == null && currentOffset == handleOffsetInLayout) {
                        return;
                    }
                    CallbackHolder holder = state.getValue();
                    PackedOffset handlePosition5 = state.getCurrentDragPosition();
                    handlePosition5.getClass();
                    long handleOffset = handlePosition5.packed;
                    Sides adjustment = this.adjustment;
                    HapticType.Companion.getClass();
                    newSelection = state.updateSelection(holder, handleOffset, false, false, adjustment, true, new HapticType(9));
                }
                this.lastSelection = new TextRange(newSelection);
                // Any difference from the begin selection ends the pending state, so reset keeps
                // the dragged selection.
                if (!TextRange.matches(newSelection, state.dragBeginSelection)) {
                    this.selectionPending = false;
                }
            }
            // Runs on every enabled drag over non-empty text, even when no layout was available.
            state.refreshToolbar(false);
        }
    }

    @Override
    public final void onStop() {
        reset();
    }

    @Override
    public final void onCancel() {
        reset();
    }

    /**
     * Shared by onStop and onCancel, so a cancelled drag settles the field exactly like a finished
     * one.
     */
    public final void reset() {
        SelectionManager state = this.textFieldState;
        state.setDraggingHandle(null);
        state.setCurrentDragPosition(null);
        Sides.Companion.getClass();
        this.adjustment = SidesPresets.DEFAULT;
        state.refreshToolbar(true);
        TextRange finalSelection = this.lastSelection;
        // The settled selection is this drag's last one, or the field's current selection if the
        // drag produced none. A collapsed selection means cursor state.
        long packedSelection = (finalSelection != null ? finalSelection.packedValue : state.getValue().selection);
        boolean isCollapsed = TextRange.isCollapsed(packedSelection);
        EditState cursorType = (isCollapsed ? EditState.Cursor : EditState.Selection);
        state.setHandleState(cursorType);
        ServiceLocator service1 = state.fieldState;
        if (service1 != null) {
            // Start and end handles show only for a non-collapsed range in view, and the cursor
            // handle shows only for a collapsed one. Each check reads fieldState again and tests
            // it for null.
            service1.showStartHandle.setValue(!isCollapsed && ComposeUtils.hasCursorInView(state, true));
        }
        ServiceLocator service2 = state.fieldState;
        if (service2 != null) {
            service2.showEndHandle.setValue(!isCollapsed && ComposeUtils.hasCursorInView(state, false));
        }
        ServiceLocator service3 = state.fieldState;
        if (service3 != null) {
            service3.showCursorHandle.setValue(isCollapsed && ComposeUtils.hasCursorInView(state, true));
        }
        // A drag that never changed the selection re-applies the begin selection, which is then
        // cleared for the next gesture.
        if (this.selectionPending) {
            state.applySelection(state.dragBeginSelection);
        }
        state.dragBeginSelection = null;
    }
}
