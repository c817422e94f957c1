package unnamed;

/**
 * Stands in for Compose's HitTestResult, the list of nodes a pointer hit that FrameHandler (the
 * hit-test source) fills; nothing dispatches input here.
 */
public final class Connection {
    /** The depth the hit test has reached (HitTestResult.hitDepth). */
    public int hitDepth;

    /** findBestHitDistance: nothing is hit here, so an infinite distance with no flags (DistanceAndFlags). */
    public long getHitTarget() {
        return (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32;
    }
}
