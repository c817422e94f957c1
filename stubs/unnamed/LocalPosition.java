package unnamed;

/**
 * Stands in for Compose's graphics Matrix (a 4x4 float matrix, column-major) as localToScreen
 * transforms it in place.
 */
public final class LocalPosition {
    public final float[] values;

    public LocalPosition(float[] values) {
        this.values = values;
    }
}
