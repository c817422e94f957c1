package unnamed;

/**
 * Stands in for the text node's layout step; no text is measured here, so it gives LayoutInfo.EMPTY.
 */
public final class TextCoder {
    private TextCoder() {
    }

    public static LayoutInfo computeLayout(LayoutNodeBase node) {
        return LayoutInfo.EMPTY;
    }

    /** The composable DelegatingFunction's last case restarts: composes content in place. */
    public static void content(TimerRequest request, Modifier modifier, ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
