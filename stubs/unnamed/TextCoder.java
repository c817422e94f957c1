package unnamed;

/**
 * Stands in for the text node's layout step; no text is measured here, so it gives LayoutInfo.EMPTY.
 */
public final class TextCoder {
    private TextCoder() {
    }

    /** traverseAncestors: the stand-in's nodes sit in no chain, so there is none to visit. */
    public static void traverseAncestors(Object node, kotlin.jvm.functions.Function1 visitor) {
    }

    /** traverseDescendants: as traverseAncestors. */
    public static void traverseDescendants(Object node, kotlin.jvm.functions.Function1 visitor) {
    }

    public static LayoutInfo computeLayout(ModifierNode node) {
        return LayoutInfo.EMPTY;
    }

    /** The composable DelegatingFunction's last case restarts: composes content in place. */
    public static void content(TimerRequest request, Modifier modifier, ComposableLambda content, Composer composer, int changed) {
        // request and modifier are dropped, and changed reaches content as 0.
        content.invoke(composer, 0);
    }
}
