package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for kotlinx.coroutines' launch as Kotlin callers reach it with default arguments (the
 * compiler's launch$default, which Java source can't call): bit 1 of defaults leaves the context
 * empty, bit 2 starts the coroutine the default way. Hands on to BuildersKt.launch.
 */
public final class AsyncRunner {
    private AsyncRunner() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block,
            int defaults) {
        return BuildersKt.launch(scope,
                (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start,
                block);
    }

    /** DistanceAndFlags.distance: the hit distance in the high 32 bits. */
    public static float getHitDistance(long distanceAndFlags) {
        return Float.intBitsToFloat((int) (distanceAndFlags >> 32));
    }

    /** DistanceAndFlags.isInLayer. */
    public static boolean isHitContent(long distanceAndFlags) {
        return (distanceAndFlags & 1L) != 0;
    }

    /** DistanceAndFlags.isInExpandedBounds. */
    public static boolean isHitBoundary(long distanceAndFlags) {
        return (distanceAndFlags & 2L) != 0;
    }

    // jsoup's parser tag lists (HtmlTagOptions, package-private in jsoup), under the names HtmlTag gives
    // them. HtmlTag tests them in jsoup's order (implied end, thorough implied end, heading, scope, list
    // scope, button scope, table scope, special), which is how its bits map; SVG and MathML names get
    // scope and special together. Sorted: StringBuilders.containsIgnoreCase searches them by halves.

    public static final String[] LISTING_TAGS = {
            "dd", "dt", "li", "optgroup", "option", "p", "rb", "rp", "rt", "rtc"};

    public static final String[] TABLE_SCOPING_TAGS = {
            "caption", "colgroup", "dd", "dt", "li", "optgroup", "option", "p", "rb", "rp", "rt", "rtc", "tbody", "td",
            "tfoot", "th", "thead", "tr"};

    public static final String[] HEADING_TAGS = {"h1", "h2", "h3", "h4", "h5", "h6"};

    public static final String[] SPECIAL_TAGS = {
            "applet", "caption", "html", "marquee", "object", "select", "table", "td", "template", "th"};

    public static final String[] FORMATTING_TAGS = {"ol", "ul"};

    public static final String[] SCOPING_TAGS = {"button"};

    public static final String[] OPTION_TAGS = {"html", "table", "template"};

    public static final String[] SPECIAL_VIRTUAL_TAGS = {
            "address", "applet", "area", "article", "aside", "base", "basefont", "bgsound", "blockquote", "body", "br",
            "button", "caption", "center", "col", "colgroup", "dd", "details", "dir", "div", "dl", "dt", "embed",
            "fieldset", "figcaption", "figure", "footer", "form", "frame", "frameset", "h1", "h2", "h3", "h4", "h5",
            "h6", "head", "header", "hgroup", "hr", "html", "iframe", "img", "input", "keygen", "li", "link", "listing",
            "main", "marquee", "menu", "meta", "nav", "noembed", "noframes", "noscript", "object", "ol", "p", "param",
            "plaintext", "pre", "script", "search", "section", "select", "source", "style", "summary", "table", "tbody",
            "td", "template", "textarea", "tfoot", "th", "thead", "title", "tr", "track", "ul", "wbr", "xmp"};

    public static final String[] SVG_SPECIAL_TAGS = {"desc", "foreignobject", "title"};

    public static final String[] MATHML_SPECIAL_TAGS = {"annotation-xml", "mi", "mn", "mo", "ms", "mtext"};
}
