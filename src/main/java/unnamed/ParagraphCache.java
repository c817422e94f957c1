/*
 * Keeps one ParagraphIntrinsics built from a fixed text style, density and font resolvers. It
 * rebuilds it only when none exists yet, when the layout direction differs from the last one used,
 * or when the cached instance reports itself stale. In every other case the existing instance is
 * kept.
 */
package unnamed;

import kotlin.collections.EmptyList;

public final class ParagraphCache {
    public static final ParagraphCacheCompanion Companion = new ParagraphCacheCompanion();
    public ParagraphIntrinsics cachedParagraph = null;
    public LayoutDirection lastDirection = null;
    public final Density density;
    public final TextStyle textStyle;
    public final boolean softWrap;
    public final Density fontFamilyResolver;
    public final FontResolver resourceLoader;

    public ParagraphCache(Density density, TextStyle textStyle2, boolean z, Density fontFamilyResolver, FontResolver resourceLoader) {
        this.density = density;
        this.textStyle = textStyle2;
        this.softWrap = z;
        this.fontFamilyResolver = fontFamilyResolver;
        this.resourceLoader = resourceLoader;
    }

    public final void updateDirection(LayoutDirection direction) {
        ParagraphIntrinsics layoutCache = this.cachedParagraph;
        // Any one of the three conditions forces a rebuild. A call with the same direction on a
        // fresh cache does nothing new.
        if (layoutCache == null || direction != this.lastDirection || layoutCache.isStale()) {
            this.lastDirection = direction;
            // The style is resolved against the new direction before building, and lastDirection
            // is updated first so the next call compares against it.
            TextStyle style = ListOps.resolveDefaults(this.textStyle, direction);
            // An empty list fills the third constructor argument.
            layoutCache = new ParagraphIntrinsics(this.density, style, EmptyList.INSTANCE, this.fontFamilyResolver, this.resourceLoader);
        }
        this.cachedParagraph = layoutCache;
    }
}
