package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for the frame lambda Compose's withFrameNanos runs (CoroutineTask kind 0): hands the
 * frame time on to its action.
 */
public final class FrameCallback implements Function1<Object, Object> {
    public final Function1 action;
    public final int kind;

    public FrameCallback(Function1 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object frameTimeNanos) {
        return action.invoke(frameTimeNanos);
    }
}
