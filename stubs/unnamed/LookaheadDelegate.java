// Stands in for Compose's LookaheadDelegate of a coordinator (MeasuringLayoutNode's): the lookahead pass
// measures nothing here, so it has no size and reports no alignment line.
package unnamed;

public final class LookaheadDelegate implements Measurable2 {
    public final NodeWrapper coordinator;

    public LookaheadDelegate(NodeWrapper coordinator) {
        this.coordinator = coordinator;
    }

    /** Parent data: none, the stand-in sets no layout id. */
    @Override
    public Object currentValue() {
        return null;
    }

    public int calculateAlignmentLine(AlignmentLine alignmentLine) {
        return Integer.MIN_VALUE;
    }

    /**
     * All intrinsics are zero and measure ignores its constraints here, unlike Compose's delegate,
     * which measures the node's content.
     */
    @Override
    public int minIntrinsicWidth(int height) {
        return 0;
    }

    @Override
    public int minIntrinsicHeight(int width) {
        return 0;
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        return 0;
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        return 0;
    }

    @Override
    public IntSize measure(long constraints) {
        return new IntSize();
    }
}
