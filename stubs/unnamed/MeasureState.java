package unnamed;

/**
 * Stands in for Compose's TextFieldScrollerPosition: a single-line text field's scroll offset and
 * its maximum. The stand-in lays nothing out, so the offset stays where it starts and the maximum at
 * 0.
 */
public final class MeasureState {
    public final Orientation orientation;
    public final FloatSettable offset;
    public final FloatSettable maxOffset;
    /** The orientation as state (Compose's `orientation by mutableStateOf`), as ScrollableModifierFactory reads it. */
    public final Settable orientationState;
    /** The maximum offset under the name ScrollableModifierFactory reads (the same state as maxOffset). */
    public final FloatSettable scrollDelta;

    public MeasureState(Orientation orientation, float initial) {
        this.orientation = orientation;
        this.offset = new FloatSettable(initial);
        this.maxOffset = new FloatSettable(0.0f);
        this.orientationState = SnapshotStateKt.mutableStateOf(orientation);
        this.scrollDelta = this.maxOffset;
    }
}
