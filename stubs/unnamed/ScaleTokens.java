package unnamed;

/**
 * Stands in for the fling friction Compose's spline decay reads (ViewConfiguration's scroll friction).
 */
public final class ScaleTokens {
    public static final ScaleTokens DEFAULT = new ScaleTokens(0.015f);

    public final float friction;

    public ScaleTokens(float friction) {
        this.friction = friction;
    }
}
