/*
 * Runs each submitted Runnable on a later Choreographer frame by wrapping it in a frame callback,
 * so execute returns before the command runs.
 */
package unnamed;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable command) {
        final RunnableFrameCallback frameCallback = new RunnableFrameCallback(command);
        choreographer.postFrameCallback(frameCallback);
    }
}
