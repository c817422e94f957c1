// Stands in for Compose's AnimationScope: the values of one running animation as its first frame
// sets them up (initial value, type converter, initial velocity, frame and start times, target,
// and the action that cancels it).
package unnamed;

public final class FrameScope {
    public final Object initialValue;
    public final DensityMarker converter;
    public final ComponentSet velocity;
    public long lastFrameTime;
    public final Object target;
    public final long startTime;
    public final CancelAction onCancel;

    public FrameScope(Object initialValue, DensityMarker converter, ComponentSet velocity, long lastFrameTime, Object target, long startTime, CancelAction onCancel) {
        this.initialValue = initialValue;
        this.converter = converter;
        this.velocity = velocity;
        this.lastFrameTime = lastFrameTime;
        this.target = target;
        this.startTime = startTime;
        this.onCancel = onCancel;
    }
}
