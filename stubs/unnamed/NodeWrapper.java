package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's NodeCoordinator (a layout node's placed coordinates); the stand-in layout
 * places nothing, so its subclasses add what they hold. Like Compose's, it is a Placeable (IntSize),
 * a Measurable and a MeasureScope. The coordinator members MeasuringLayoutNode (InnerNodeCoordinator)
 * overrides and calls are here with nothing laid out, drawn or hit: no lookahead, no alignment lines,
 * zero intrinsics, a layer that draws nothing.
 */
public class NodeWrapper extends IntSize implements MeasureScope, Measurable2 {
    public final LayoutNode2 node;
    public boolean isDetached;

    public NodeWrapper() {
        this.node = null;
    }

    public NodeWrapper(LayoutNode2 node) {
        this.node = node;
    }

    public Measurable2 getLookaheadDelegate() {
        return null;
    }

    /** The tail Modifier.Node of the coordinator. */
    public ModifierNode getModifierHolder() {
        return null;
    }

    public void ensureLookaheadDelegate() {
    }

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
        // Compose measures through the node's measure policy and records the constraints; here
        // nothing is measured, and this wrapper comes back with whatever size layout last set.
        beginMeasure(constraints);
        endMeasure();
        return this;
    }

    /** placeAt(position, zIndex, layerBlock). */
    public void drawLayer(long position, float alpha, Function1 block) {
        drawNodeLayer(position, alpha, block);
    }

    /** The placement itself: nothing is drawn here. */
    public void drawNodeLayer(long position, float alpha, Function1 block) {
    }

    /** Parent data: none, the stand-in's modifier chains set no layout id. */
    @Override
    public Object currentValue() {
        return null;
    }

    /** Integer.MIN_VALUE: the line was not reported. */
    public int calculateAlignmentLine(AlignmentLine alignmentLine) {
        return Integer.MIN_VALUE;
    }

    public void hitTestChildren(FrameHandler frameHandler, long pointerPosition, Connection hitTestResult, int pointerType,
            boolean isInLayer) {
    }

    /** Whether a packed Offset lies inside the measured size. */
    public boolean isWithinBounds(long pointerPosition) {
        float x = Float.intBitsToFloat((int) (pointerPosition >> 32));
        float y = Float.intBitsToFloat((int) pointerPosition);
        return x >= 0f && y >= 0f && x < width && y < height;
    }

    /** The distance to the minimum touch target around a size; no touch target is kept here. */
    public float distanceTo(long pointerPosition, long size) {
        return Float.POSITIVE_INFINITY;
    }

    /** The measured size as a packed IntSize (width high, height low). */
    public long getMeasuredSize() {
        return (long) width << 32 | height & 0xffffffffL;
    }

    /** Placeable's measurementConstraints are set for the pass; nothing is kept here. */
    public void beginMeasure(long constraints) {
    }

    public void endMeasure() {
    }

    public void applyMeasureResult(MeasureResult result) {
    }

    @Override
    public MeasureResult layout(int width, int height, Map alignmentLines, Function1 placement) {
        // Compose's layout only builds a MeasureResult; here it also sets this wrapper's size,
        // which isWithinBounds and getMeasuredSize then read.
        this.width = width;
        this.height = height;
        return new SyncSnapshot(width, height, alignmentLines, null);
    }
}
