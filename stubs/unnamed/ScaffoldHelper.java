package unnamed;

/**
 * Stands in for the container composable ContentLambda3 (kind 1) hands its body to: the stand-in
 * toolkit lays nothing out, so show just composes the body.
 */
public final class ScaffoldHelper {
    public static final ScaffoldLayout LAYOUT = ScaffoldLayout.ZERO;

    private ScaffoldHelper() {
    }

    public static void show(ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
