package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's MonotonicFrameClock as CoroutineTask kind 0 looks it up in its context and
 * waits for a frame: nothing is drawn here, so the frame comes at once, at the current time.
 */
public final class FrameClocks {
    private static final FrameClocks IMMEDIATE = new FrameClocks();

    private FrameClocks() {
    }

    public static FrameClocks of(CoroutineContext context) {
        // Ignores the context; Compose throws when it holds no clock.
        return IMMEDIATE;
    }

    public Object withFrame(Function1 onFrame, Object continuation) {
        return onFrame.invoke(System.nanoTime());
    }
}
