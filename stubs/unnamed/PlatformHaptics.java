package unnamed;

/**
 * Stands in for Compose's PlatformHapticFeedback, which performs a view's haptic feedback; the
 * stand-in toolkit has no view, so nothing is performed.
 */
public final class PlatformHaptics implements HapticFeedback {
    /** performHapticFeedback with a HapticFeedbackType's value. */
    public void perform(int type) {
    }
}
