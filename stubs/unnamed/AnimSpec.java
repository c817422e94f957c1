package unnamed;

/**
 * Stands in for Compose's AnimationSpec.
 */
public final class AnimSpec {
    public final MotionTokenKind kind;

    public AnimSpec(MotionTokenKind kind) {
        this.kind = kind;
    }
}
