package unnamed;

/**
 * Stands in for Compose's VelocityTracker1D: keeps the last two samples and reads their slope
 * (units per second), capped to the given maximum either way.
 */
public final class AxisTracker implements Decay {
    private float lastValue;
    private long lastTime;
    private float previousValue;
    private long previousTime;
    private int samples;

    public void addDataPoint(float value, long timeMillis) {
        this.previousValue = this.lastValue;
        this.previousTime = this.lastTime;
        this.lastValue = value;
        this.lastTime = timeMillis;
        this.samples++;
    }

    @Override
    public float valueAt(float maximumVelocity) {
        // Compose fits several recent samples and rejects a non-positive maximum; this uses only
        // two and checks neither.
        if (this.samples < 2 || this.lastTime == this.previousTime) {
            return 0f;
        }
        float velocity = (this.lastValue - this.previousValue) * 1000f / (this.lastTime - this.previousTime);
        return Math.max(-maximumVelocity, Math.min(maximumVelocity, velocity));
    }
}
