// Stands in for Compose's MeasurePassDelegate (a layout node's measure and placement state) as
// MeasuringLayoutNode reads and drives it. The stand-in measures nothing, so remeasure does nothing.
package unnamed;

public final class MeasurePass {
    /** LayoutNodeLayoutDelegate's state, as measureState.state. */
    public static final class MeasureState {
        public LayoutState state = LayoutState.Idle;
    }

    public final LookaheadState lookaheadState = new LookaheadState();
    public final MeasureState measureState = new MeasureState();
    private final AlignmentQueryState alignmentQuery = new AlignmentQueryState();
    public boolean isDirty;
    public boolean isMeasurePending;
    public boolean isLayoutPending;
    public boolean isPlaced;
    public PlacementUsage usage = PlacementUsage.NotUsed;

    public AlignmentQueryState getMeasurePassState() {
        return alignmentQuery;
    }

    public void notifyPlaced() {
        isPlaced = true;
    }

    public void remeasure() {
    }
}
