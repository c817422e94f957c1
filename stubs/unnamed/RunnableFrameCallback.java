package unnamed;

import android.view.Choreographer;

/**
 * Stands in for the frame callback Compose's Choreographer-backed executor posts: runs one command
 * on the next frame.
 */
public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable command;

    public RunnableFrameCallback(Runnable command) {
        this.command = command;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        command.run();
    }
}
