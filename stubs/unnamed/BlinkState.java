package unnamed;

/**
 * Stands in for Compose's CursorAnimationState as CoroutineTask kind 1 blinks it: the cursor's alpha
 * and whether it blinks at all.
 */
public final class BlinkState {
    public final FloatSettable alpha = new FloatSettable(0.0f);
    public boolean blinking = true;
}
