package unnamed;

import java.util.concurrent.Executor;

/**
 * Stands in for the executor DelayedInitRunnable hands to profileinstaller (kind 1 = Runnable::run): runs
 * each task at once on the calling thread.
 */
public final class DirectExecutor implements Executor {
    public final byte kind;

    public DirectExecutor(byte kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
