package unnamed;

/**
 * Stands in for Compose's Density as the magnifier reads it: a packed dp size and a dp value in
 * pixels.
 */
public interface DensityScale {
    long toSize(long size);

    float toPx(float value);
}
