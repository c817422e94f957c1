/*
 * Bounds a child's height by line counts measured in the node's text style. onAttach resolves the
 * style for the layout direction, resolves its font through the local font family resolver and
 * registers an observer task. When needsLayout is set, measure measures one and two lines of
 * sample text to get the first-line height and the per-line step, caches pixel limits, and clamps
 * the incoming height constraints to them. onRemeasure, onMeasureInvalidated and onLocalChanged
 * set needsLayout and invalidate measurement, and onDetach clears the cached state.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class StyledTextNode extends ModifierNode implements StyleObserverNode, LayoutModifier, DrawModifier {
    public TextStyle styleSpec;
    public int maxLines;
    public boolean maxLinesUnset;
    public TextStyle resolvedStyle;
    public TextLayoutResult textLayout;
    /**
     * Cached pixel limits; -1 means no limit, and measure then keeps the incoming bound.
     */
    public int heightLimitMin;
    public int heightLimitMax;
    /**
     * measure recomputes the limits only while this is true.
     */
    public boolean needsLayout;

    @Override
    public final boolean shouldCacheDraw() {
        return false;
    }

    @Override
    public final void onAttach() {
        FontResolver tv = (FontResolver) ScrollDecorator.readLocal(this, LocalKeys.FONT_FAMILY_RESOLVER);
        this.resolvedStyle = ListOps.resolveDefaults(this.styleSpec, ComposeSupport.requireLayoutNode(this).layoutDirection);
        FontFamilyRef f = this.getResolvedStyle().spec.family;
        FontStyle c1 = this.getResolvedStyle().spec.fontStyle;
        // Before the font is resolved, a missing style falls back to FontStyle.Normal, a missing
        // weight to 0 and a missing synthesis to 65535.
        if (c1 == null) {
            FontStyle.Companion.getClass();
            c1 = FontStyle.Normal;
        }
	    FontWeight d = this.getResolvedStyle().spec.fontWeight;
	    int a;
	    if (d != null)
		    a = d.weight;
	    else {
		    FontWeight.Companion.getClass();
		    a = 0;
	    }
	    SynthesisValue e = this.getResolvedStyle().spec.synthesis;
	    int a1;
	    if (e != null)
		    a1 = e.value;
	    else {
		    SynthesisValue.Companion.getClass();
		    a1 = 65535;
	    }
        this.textLayout = ((FontResolver) tv).resolve(f, c1, a, a1);
        StyleObserver.observe(this, new StyleObserverTask(this, (byte) 0));
        // Forces the first measure after attach to compute the line heights.
        this.needsLayout = true;
    }

    @Override
    public final void onDetach() {
        // After detach, getResolvedStyle fails until onAttach or onLocalChanged sets the style
        // again.
        this.resolvedStyle = null;
        this.textLayout = null;
        this.needsLayout = false;
    }

    public final TextStyle getResolvedStyle() {
        TextStyle y = this.resolvedStyle;
        if (y != null) {
            return y;
        } else {
            // resolvedStyle is assigned only in onAttach and onLocalChanged.
            Checks.fail("Resolved style is not set.");
            Checks.unreachableState();
            return null;
        }
    }

    @Override
    public final void onRemeasure() {
        // Observes again only while a font result exists, that is, between onAttach and onDetach.
        if (this.textLayout != null)
            StyleObserver.observe(this, new StyleObserverTask(this, (byte) 1));
        this.needsLayout = true;
        NodeInvalidator.invalidateMeasure(this);
    }

    @Override
    public final void onMeasureInvalidated() {
        this.needsLayout = true;
        NodeInvalidator.invalidateMeasure(this);
    }

    @Override
    public final MeasureResult measure(MeasureScope cy, Measurable2 vx, long l) {
	    TextStyle ss;
	    FontResolver tv;
	    int i;
	    int u;
	    int i3;
	    if (this.needsLayout) {
		    ss = this.getResolvedStyle();
		    tv = (FontResolver) ScrollDecorator.readLocal(this, LocalKeys.FONT_FAMILY_RESOLVER);
		    String a = LineMeasurer.SAMPLE_TEXT;
		    // One-line height, then the extra height of a second line.
		    i = (int) (LineMeasurer.measure(ss, cy, tv, a, 1) & 4294967295L);
		    // Each measurement keeps the low 32 bits of the packed result. Example: one line at 20
		    // px and two lines at 44 px give i = 20 and i3 = 24.
		    i3 = (int) (LineMeasurer.measure(ss, cy, tv, a + '\n' + a, 2) & 4294967295L) - i;
		    u = this.maxLinesUnset ? 1 : 0;
		    // When maxLinesUnset is true, the minimum is -1, meaning no limit.
		    this.heightLimitMin = u == 1 ? -1 : ((u - 1) * i3 + i);
		    u = this.maxLines;
		    // Integer.MAX_VALUE lines means no maximum; otherwise, with i = 20 and i3 = 24,
		    // maxLines 3 gives 20 + 2 * 24 = 68 px.
		    this.heightLimitMax = u == Integer.MAX_VALUE ? -1 : ((u - 1) * i3 + i);
		    this.needsLayout = false;
	    }
	    u = this.heightLimitMin;
	    // A cached limit is clamped into the incoming height range; for example, 68 with
	    // constraints 0..50 gives 50.
	    i = u != -1 ? RangesKt.coerceIn(u, Constraints.minHeight(l), Constraints.maxHeight(l)) : Constraints.minHeight(l);
	    u = this.heightLimitMax;
	    // Only the height bounds are replaced, and the child's measured size becomes this node's
	    // size.
	    IntSize kh = vx.measure(Constraints.copy(l, 0, 0, i, u != -1 ? RangesKt.coerceIn(u, Constraints.minHeight(l), Constraints.maxHeight(l)) : Constraints.maxHeight(l), 3));
	    int width = kh.width;
	    int height = kh.height;
	    SizeLayoutBlock fs = new SizeLayoutBlock(kh, (byte) 1);
	    return cy.layout(width, height, MapsKt.emptyMap(), fs);
    }

    @Override
    public final void onLocalChanged() {
        // Re-resolves the style for the current layout direction but leaves textLayout as it is.
        this.resolvedStyle = ListOps.resolveDefaults(this.styleSpec, ComposeSupport.requireLayoutNode(this).layoutDirection);
        this.needsLayout = true;
        NodeInvalidator.invalidateMeasure(this);
    }
}
