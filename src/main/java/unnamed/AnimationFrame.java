/*
 * Immutable frame value that pairs a timeline with a timestamp and a buffer. Each overridden
 * getter returns its constructor argument unchanged, and the buffer is handed out through its
 * BufferSource type.
 */
package unnamed;

public final class AnimationFrame extends AnimationFrameBase {

    public final Timeline timeline;
    public final long timestamp;
    public final Buffer interpolator;

    public AnimationFrame(Timeline timeline, long timestamp, Buffer buffer) {
        this.timeline = timeline;
        this.timestamp = timestamp;
        this.interpolator = buffer;
    }

    @Override
    public final BufferSource getInterpolator() {
        return this.interpolator;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final Timeline getTimeline() {
        return this.timeline;
    }
}
