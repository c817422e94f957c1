package unnamed;

/**
 * Stands in for Compose's animateValueAsState: the stand-in jumps to the target.
 */
public final class ValueAnimations {
    public static int marker;

    private ValueAnimations() {
    }

    public static ReadableState animate(Object target, Converters converter, AnimSpec spec, String label, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(target, composer);
    }
}
