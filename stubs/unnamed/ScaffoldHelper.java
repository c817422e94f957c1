package unnamed;

/**
 * Stands in for the container composable ContentLambda3 (kind 1) hands its body to: the stand-in
 * toolkit lays nothing out, so show just composes the body.
 */
public final class ScaffoldHelper {
    public static final ContentPadding LAYOUT = ContentPadding.ZERO;

    private ScaffoldHelper() {
    }

    public static void show(ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
