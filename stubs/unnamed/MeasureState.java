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

    public MeasureState(Orientation orientation, float initial) {
        this.orientation = orientation;
        this.offset = new FloatSettable(initial);
        this.maxOffset = new FloatSettable(0.0f);
    }
}
