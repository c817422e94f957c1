package unnamed;

/** Stands in for Compose's HapticFeedback (the composition's haptic feedback service). */
public interface HapticFeedback {
}
