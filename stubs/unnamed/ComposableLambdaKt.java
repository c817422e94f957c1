package unnamed;

/**
 * Stands in for Compose's rememberComposableLambda. The stand-in composer re-runs all content on
 * every pass, so a new ComposableLambda over this pass's block is what the caller needs.
 */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return new ComposableLambda(key, true, block);
    }
}
