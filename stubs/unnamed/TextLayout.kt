// Stand-ins for Compose's text layout: Density (DensityInfo), FontFamily.Resolver (FontResolver),
// MultiParagraphIntrinsics (ParagraphIntrinsics) and Paragraph (TextParagraph). No renderer: they
// keep what they are given and measure nothing; the stand-in's Text records its string instead.
package unnamed

interface DensityInfo {
    /** Density.roundToPx: the stand-in's density is 1. */
    fun roundToPx(dp: Float): Int = Math.round(dp)

    /** Density.density: 1 in the stand-in. */
    fun getDensity(): Float = 1f

    /** Density.fontScale: 1 in the stand-in. */
    fun getFontScale(): Float = 1f
}

interface FontResolver {
    /**
     * FontFamily.Resolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis): the typeface
     * state (StyledTextNode keeps it as a TextLayoutResult). The stand-in resolves no fonts.
     */
    fun resolve(family: FontFamilyRef?, style: FontStyle, weight: Int, synthesis: Int): TextLayoutResult? = null
}

class ParagraphIntrinsics(
    @JvmField val text: String,
    @JvmField val style: TextStyle,
    @JvmField val spanStyles: List<Any>,
    @JvmField val placeholders: List<Any>,
    @JvmField val fontResolver: FontResolver,
    @JvmField val density: DensityInfo,
) {
    /** ParagraphIntrinsics(text, style, placeholders, density, fontFamilyResolver), as ParagraphCache makes it. */
    constructor(text: Any?, style: TextStyle, placeholders: List<Any>, density: DensityInfo, fontResolver: FontResolver) :
        this(text?.toString() ?: "", style, emptyList(), placeholders, fontResolver, density)

    /** hasStaleResolvedFonts: the stand-in resolves no fonts, so they never go stale. */
    fun isStale(): Boolean = false

    /** maxIntrinsicWidth: the stand-in measures no text, so 0. */
    fun getMaxIntrinsicWidth(): Float = 0f
}

class TextParagraph(
    @JvmField val intrinsics: ParagraphIntrinsics,
    @JvmField val maxLines: Int,
    @JvmField val overflow: Int,
    @JvmField val constraints: Long,
)
