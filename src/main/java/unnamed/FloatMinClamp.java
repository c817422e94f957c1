/*
 * Lays out one child with an optional minimum width and height in density-independent units, where
 * NaN turns a minimum off. measure raises a zero incoming minimum to the rounded pixel value,
 * capped at the incoming maximum, and keeps both incoming maxima. Each intrinsic query returns the
 * child's own intrinsic value or the rounded minimum, whichever is larger. Both floats are read on
 * every call, so a change to them applies from the next measure or intrinsic query.
 */
package unnamed;

import kotlin.collections.MapsKt;

public final class FloatMinClamp extends ModifierNode implements LayoutModifier {
    /**
     * Minimum width in dp, read by measure and the two width intrinsics; minY plays the same role
     * for height.
     */
    public float minX;
    public float minY;

    @Override
    public final int minIntrinsicHeight(MeasurePassState yv, Measurable2 vx, int i) {
        int b0 = vx.minIntrinsicHeight(i);
        int minX;
        // NaN falls back to 0, so the child's value is returned unchanged whenever it is
        // non-negative.
        if (!Float.isNaN(this.minY))
            minX = yv.roundToPx(this.minY);
        else
            minX = 0;
        if (b0 < minX)
            return minX;
        else
            return b0;
    }

    @Override
    public final int minIntrinsicWidth(MeasurePassState yv, Measurable2 vx, int i) {
        int i1 = vx.minIntrinsicWidth(i);
        int minX;
        if (!Float.isNaN(this.minX))
            minX = yv.roundToPx(this.minX);
        else
            minX = 0;
        if (i1 < minX)
            return minX;
        else
            return i1;
    }

    @Override
    public final MeasureResult measure(MeasureScope cy, Measurable2 vx, long l) {
        int j;
	    boolean naN = Float.isNaN(this.minX);
	    int i = 0;
	    // The minimum applies only when the incoming minimum width is 0; a nonzero incoming
	    // minimum is kept. Example: minX rounding to 48 px with constraints 0..30 gives j = 30,
	    // and with 0..100 gives j = 48.
	    if (!naN && Constraints.minWidth(l) == 0) {
		    int i1 = cy.roundToPx(this.minX);
		    j = Constraints.maxWidth(l);
		    // A negative rounded value is clamped to 0 before it is compared with the maximum.
		    if (i1 < 0) {
			    i1 = 0;
		    }
		    if (i1 <= j) {
			    j = i1;
		    }
	    } else {
		    j = Constraints.minWidth(l);
	    }
	    int j1 = Constraints.maxWidth(l);
	    int h;
	    // Same steps as for width; i starts at 0, so a negative rounded height leaves the minimum
	    // at 0.
	    if (!Float.isNaN(this.minY) && Constraints.minHeight(l) == 0) {
		    int i1 = cy.roundToPx(this.minY);
		    h = Constraints.maxHeight(l);
		    if (i1 >= 0) {
			    i = i1;
		    }
		    if (i <= h) {
			    h = i;
		    }
	    } else {
		    h = Constraints.minHeight(l);
	    }
	    // Both maxima pass through unchanged, and the chosen minima never exceed them, so the
	    // constraints stay valid.
	    IntSize kh = vx.measure(ConstraintFactory.create(j, j1, h, Constraints.maxHeight(l)));
	    int width = kh.width;
	    int height = kh.height;
	    // The reported size is exactly the child's measured size.
	    SizeLayoutBlock fs = new SizeLayoutBlock(kh, (byte) 10);
	    return cy.layout(width, height, MapsKt.emptyMap(), fs);
    }

    @Override
    public final int maxIntrinsicWidth(MeasurePassState yv, Measurable2 vx, int i) {
        int i1 = vx.maxIntrinsicWidth(i);
        int minX;
        if (!Float.isNaN(this.minX))
            minX = yv.roundToPx(this.minX);
        else
            minX = 0;
        if (i1 < minX)
            return minX;
        else
            return i1;
    }

    @Override
    public final int maxIntrinsicHeight(MeasurePassState yv, Measurable2 vx, int i) {
        int f = vx.maxIntrinsicHeight(i);
        int minX;
        if (!Float.isNaN(this.minY))
            minX = yv.roundToPx(this.minY);
        else
            minX = 0;
        if (f < minX)
            return minX;
        else
            return f;
    }
}
