// Stands in for LayoutNodeLayoutDelegate's duringAlignmentLinesQuery flag (MeasuringLayoutNode's
// MeasurePassState, another sense than the claimed IntrinsicMeasureScope stand-in): an alignment-line query runs.
package unnamed;

public final class AlignmentQueryState {
    public boolean inProgress;
}
