package unnamed;

/**
 * Stands in for Compose's animateColorAsState: the stand-in draws nothing, so it jumps to the target.
 */
public final class ColorAnimations {
    private ColorAnimations() {
    }

    public static ReadableState animate(long target, AnimSpec spec, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(new PackedColor(target), composer);
    }
}
