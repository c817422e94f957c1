/*
 * Caches the paragraph measurement and the last text layout for one piece of styled text,
 * rebuilding them only when density, direction, style, parameters or constraints change.
 * setDensity must have stored a non-null density before getParagraph, computeHeight,
 * updateLayoutResult or createLayoutResult run, since each requires it. getParagraph feeds
 * createTextLayoutInput, whose result createLayoutResult wraps with its inputs and a measured
 * size, while computeHeight memoizes one width-to-height pair. stateBits keeps a history in
 * two-bit codes: 1 for a density change, 2 for a parameter update, 3 for each layout update, plus
 * an extra plain shift when the style's layout attributes differ.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import java.util.Objects;

public final class ParagraphLayoutCache {
    public FontFamilyResolver fontResolver;
    public Density density;
    public ParagraphIntrinsics paragraph;
    public LayoutDirection layoutDirection;
    public TextLayoutResult textLayoutResult;
    public boolean softWrap;
    public int overflow;
    public int maxLines;
    public int lineCount;
    public List placeholders;
    /**
     * Holds the TextStyle passed as style; updateParams compares the next style against it.
     */
    public TextStyle localeList;
    /**
     * Width and height of the last computeHeight result; -1 means no memo is held.
     */
    public int cachedMaxWidth;
    public int cachedIntrinsicHeight;
    /**
     * Density and font scale packed together, compared in setDensity to detect a real change.
     */
    public long lastDensity;
    public FontResolver textStyle;
    public ContentSource text;
    public long stateBits;

    public ParagraphLayoutCache(ContentSource text, TextStyle style, FontResolver resourceLoader, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders) {
        this.text = text;
        this.textStyle = resourceLoader;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        // minLines is stored as lineCount; above 1 it tightens constraints through the font
        // resolver.
        this.lineCount = minLines;
        this.placeholders = placeholders;
        this.lastDensity = PackedSize.ZERO;
        this.localeList = style;
        this.cachedMaxWidth = -1;
        this.cachedIntrinsicHeight = -1;
    }

    public final int computeHeight(int maxWidth, LayoutDirection layoutDirection) {
        int prevMin = this.cachedMaxWidth;
        int prevHeight = this.cachedIntrinsicHeight;
        // A repeated width returns the memoized height without any layout.
        if (maxWidth == prevMin && prevMin != -1) {
            return prevHeight;
        }
        // Width bounded by maxWidth and height unbounded, so the text lays out at its natural
        // height.
        long constraints = ConstraintFactory.create(0, maxWidth, 0, Integer.MAX_VALUE);
        if (this.lineCount > 1) {
            FontFamilyResolver fontFamilyResolver = this.fontResolver;
            TextStyle mergedStyle = this.localeList;
            Density density = this.density;
            Objects.requireNonNull(density);
            FontResolver fontFamilyResolver2 = this.textStyle;
            // When minLines exceeds 1 the resolver is rebuilt from the current one and stored
            // back, and it adjusts the constraints for that line count.
            constraints = (this.fontResolver = FontFamilyResolverCompanion.create(fontFamilyResolver, layoutDirection, mergedStyle, density, fontFamilyResolver2)).constrain(this.lineCount, constraints);
        }
        // Height is rounded up and raised to the constraint minimum; e.g. a layout height of 41.2
        // gives 42 when the minimum is 0.
        int height = NatHelper.ceilToInt(this.createTextLayoutInput(constraints, layoutDirection).height);
        int minHeight = Constraints.minHeight(constraints);
        if (height < minHeight) {
            height = minHeight;
        }
        this.cachedMaxWidth = maxWidth;
        this.cachedIntrinsicHeight = height;
        return height;
    }

    public final ParagraphSet createTextLayoutInput(long maxWidth, LayoutDirection layoutDirection) {
        ParagraphIntrinsics paragraph = this.getParagraph(layoutDirection);
        long finalConstraints = NatHelper.finalConstraints(maxWidth, this.softWrap, this.overflow, paragraph.getMaxIntrinsicWidth());
        int lines = 1;
        // Overflow modes 2, 4 and 5 without soft wrap keep a single line.
        if (this.softWrap || !(this.overflow == 2 || this.overflow == 4 || this.overflow == 5)) {
            // maxLines below 1 falls back to 1 line; e.g. softWrap false with overflow 2 yields 1
            // line even when maxLines is 3.
            if (this.maxLines >= 1) {
                lines = this.maxLines;
            }
        }
        return new ParagraphSet(paragraph, finalConstraints, lines, this.overflow);
    }

    public final boolean updateLayoutResult(long constraints, LayoutDirection layoutDirection) {
        // Every call records code 3 in the history, whether or not the layout changes.
        this.stateBits = this.stateBits << 2 | 3L;
        long l = constraints;
        if (this.lineCount > 1) {
            FontFamilyResolver fontFamilyResolver = this.fontResolver;
            TextStyle mergedStyle = this.localeList;
            Density density = this.density;
            Objects.requireNonNull(density);
            FontResolver fontFamilyResolver2 = this.textStyle;
            l = (this.fontResolver = FontFamilyResolverCompanion.create(fontFamilyResolver, layoutDirection, mergedStyle, density, fontFamilyResolver2)).constrain(this.lineCount, l);
        }
        TextLayoutResult existing = this.textLayoutResult;
        // A stale paragraph forces a full relayout.
        if (existing != null && !existing.multiParagraph.paragraph.isStale()) {
            long previous = existing.input.constraints;
            // The old layout is reused if the direction matches and either the constraints are
            // identical, or both widths match, the max height still fits the laid-out height and
            // the text did not overflow.
            if (layoutDirection == existing.input.layoutDirection
                    && (l == previous || Constraints.maxWidth(l) == Constraints.maxWidth(previous) && Constraints.minWidth(l) == Constraints.minWidth(previous) && !(Constraints.maxHeight(l) < existing.multiParagraph.height) && !existing.multiParagraph.overflowed)) {
                TextLayoutResult cachedLayout = this.textLayoutResult;
                // Returns false only when nothing changed; otherwise the result is rebuilt around
                // the existing paragraphs with the new constraints and true is returned.
                if (l == cachedLayout.input.constraints) {
                    return false;
                }
                TextLayoutResult old = this.textLayoutResult;
                this.textLayoutResult = this.createLayoutResult(layoutDirection, l, old.multiParagraph);
                return true;
            }
        }
        // Full relayout: measure again, then wrap with the new constraints.
        this.textLayoutResult = this.createLayoutResult(layoutDirection, l, this.createTextLayoutInput(l, layoutDirection));
        return true;
    }

    public final void setDensity(Density density) {
        Density prevDensity = this.density;
        // A null density packs as PackedSize.ZERO.
        long currentDensity = density != null ? PackedSize.pack(density.getDensity(), density.getFontScale()) : PackedSize.ZERO;
        // The first density is stored without invalidation or a history entry.
        if (prevDensity == null) {
            this.density = density;
            this.lastDensity = currentDensity;
            return;
        }
        // An unchanged density and font scale is a no-op; a change, or clearing to null, drops
        // every cached layout and memo.
        if (density != null && this.lastDensity == currentDensity) {
            return;
        }
        this.density = density;
        this.lastDensity = currentDensity;
        this.stateBits = this.stateBits << 2 | 1L;
        this.paragraph = null;
        this.textLayoutResult = null;
        this.cachedIntrinsicHeight = -1;
        this.cachedMaxWidth = -1;
    }

    public final ParagraphIntrinsics getParagraph(LayoutDirection layoutDirection) {
        ParagraphIntrinsics localParagraph = this.paragraph;
        // Reused only for the same direction and while not stale.
        if (localParagraph != null && layoutDirection == this.layoutDirection && !localParagraph.isStale()) {
            return this.paragraph;
        }
        this.layoutDirection = layoutDirection;
        ContentSource content = this.text;
        // The style is resolved against the direction before measuring, and null placeholders
        // become an empty list.
        TextStyle mergedStyle = ListOps.resolveDefaults(this.localeList, layoutDirection);
        Density density = this.density;
        Objects.requireNonNull(density);
        FontResolver fontFamilyResolver = this.textStyle;
        List placeholders = this.placeholders != null ? this.placeholders : EmptyList.INSTANCE;
        ParagraphIntrinsics paragraph = new ParagraphIntrinsics(content, mergedStyle, placeholders, density, fontFamilyResolver);
        this.paragraph = paragraph;
        return paragraph;
    }

    public final TextLayoutResult createLayoutResult(LayoutDirection layoutDirection, long constraints, ParagraphSet layout) {
        // Reported width is the narrower of the max intrinsic width and the layout width; e.g.
        // 120.3 against 200 gives 121 after rounding up, packed in the high 32 bits with the
        // height in the low 32 bits, then clamped to the constraints.
        float outMin = Math.min(layout.paragraph.getMaxIntrinsicWidth(), layout.width);
        LayoutInput input = new LayoutInput(this.text, this.localeList, this.placeholders != null ? this.placeholders : EmptyList.INSTANCE, this.maxLines, this.softWrap, this.overflow, Objects.requireNonNull(this.density), layoutDirection, this.textStyle, constraints);
        long l2 = ConstraintFactory.constrainSize(constraints, (long) NatHelper.ceilToInt(outMin) << 32 | NatHelper.ceilToInt(layout.height) & 0xffffffffL);
        return new TextLayoutResult(input, layout, l2);
    }

    public final void updateParams(ContentSource text, TextStyle style, FontResolver typefaceAdapter, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders) {
        this.text = text;
        boolean sameLayoutRelatedStyle = style.hasSameLayoutAttributes(this.localeList);
        this.localeList = style;
        // Differing layout attributes add one extra plain shift to the history; e.g. history 3
        // becomes 12 here and then 50 after the code 2 entry below.
        if (!sameLayoutRelatedStyle) {
            this.stateBits <<= 2;
            this.paragraph = null;
            this.textLayoutResult = null;
            this.cachedIntrinsicHeight = -1;
            this.cachedMaxWidth = -1;
        }
        this.textStyle = typefaceAdapter;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.lineCount = minLines;
        this.placeholders = placeholders;
        this.stateBits = this.stateBits << 2 | 2L;
        // Every call discards the paragraph, layout and memo regardless of what changed.
        this.paragraph = null;
        this.textLayoutResult = null;
        this.cachedIntrinsicHeight = -1;
        this.cachedMaxWidth = -1;
    }

    @Override
    public final String toString() {
        return "MultiParagraphLayoutCache(textLayoutResult=" + (this.textLayoutResult != null ? "<TextLayoutResult>" : "null") + ", lastDensity=" + PackedSize.format(this.lastDensity) + ", history=" + this.stateBits + ", constraints=" + (this.textLayoutResult != null ? new Constraints(this.textLayoutResult.input.constraints) : null) + ')';
    }
}
