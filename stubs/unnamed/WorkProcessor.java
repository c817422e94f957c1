package unnamed;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkSpec;

/**
 * Stands in for WorkManager's Processor as its updater reads it: a lock and the spec of a running
 * work, handed on to the real Processor.
 */
public final class WorkProcessor {
    public final Object lock = new Object();
    public final Processor processor;

    public WorkProcessor(Processor processor) {
        this.processor = processor;
    }

    /** The running work's spec, null when that work is not running. */
    public WorkSpec getRunning(String id) {
        return processor.getRunningWorkSpec(id);
    }
}
