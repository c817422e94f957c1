package unnamed;

/**
 * Stands in for Compose's Layout(content, modifier, measurePolicy) as DelegatingFunction 3 restarts
 * it; the stand-in measures nothing and composes the content in place.
 */
public final class LayoutBuilders {
    private LayoutBuilders() {
    }

    public static void layout(IntrinsicMeasurer policy, Modifier modifier, ComposableLambda content, Composer composer, int changed) {
        // The policy and the modifier are ignored here, unlike Compose's Layout, which measures
        // and places the content by the policy.
        content.invoke(composer, 0);
    }
}
