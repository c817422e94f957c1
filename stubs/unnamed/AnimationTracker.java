package unnamed;

/**
 * Stands in for the labelled per-end animation record TransitionState keeps for its source and its
 * target (the first commit names no member of it; the stand-in runs no animation).
 */
public final class AnimationTracker {
    public final String label;

    public AnimationTracker(String label) {
        this.label = label;
    }
}
