package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for the frame lambda Compose's withFrameNanos runs (CoroutineTask kind 0): hands the
 * frame time on to its action.
 */
public final class FrameCallback implements Function1<Object, Object> {
    public final Function1 action;
    public final int kind;

    /** Kind 1's captures: the fling's block (its velocity and value holders, the scroll scope, the spec). */
    public final Object velocity;
    public final Object listener;
    public final Object valueHolder;
    public final Object spec;

    public FrameCallback(Function1 action, int kind) {
        this.action = action;
        this.kind = kind;
        this.velocity = null;
        this.listener = null;
        this.valueHolder = null;
        this.spec = null;
    }

    /**
     * Kind 1: the per-frame block of FloatAnimationCoroutine's fling; the stand-in runAnimation runs
     * no frame, so it never runs.
     */
    public FrameCallback(Object velocity, Object listener, Object valueHolder, Object spec, byte kind) {
        this.action = null;
        this.kind = kind;
        this.velocity = velocity;
        this.listener = listener;
        this.valueHolder = valueHolder;
        this.spec = spec;
    }

    @Override
    public Object invoke(Object frameTimeNanos) {
        // Kind 1 has no action, so it returns Unit and scrolls nothing; Compose's fling block
        // scrolls by each frame's delta.
        if (action == null) {
            return kotlin.Unit.INSTANCE;
        }
        return action.invoke(frameTimeNanos);
    }
}
