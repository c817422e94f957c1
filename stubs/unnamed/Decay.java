package unnamed;

/**
 * Stands in for Compose's one-axis VelocityTracker1D read: the velocity, capped by the given maximum.
 */
public interface Decay {
    float valueAt(float maximumVelocity);
}
