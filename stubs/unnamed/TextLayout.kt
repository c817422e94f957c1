// Stand-ins for Compose's text layout (its Density is the first commit's Density): FontFamily.Resolver (FontResolver),
// MultiParagraphIntrinsics (ParagraphIntrinsics) and Paragraph (TextParagraph). No renderer: they
// keep what they are given and measure nothing; the stand-in's Text records its string instead.
package unnamed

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
    @JvmField val density: Density,
) {
    /** ParagraphIntrinsics(text, style, placeholders, density, fontFamilyResolver), as ParagraphCache makes it. */
    constructor(text: Any?, style: TextStyle, placeholders: List<Any>, density: Density, fontResolver: FontResolver) :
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
