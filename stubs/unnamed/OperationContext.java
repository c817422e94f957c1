package unnamed;

import java.util.List;

import androidx.work.impl.WorkDatabase;

/**
 * Stands in for the parts of WorkManager's WorkManagerImpl that its WorkerUpdater reads (MultiTask's
 * default case): the database, the processor, the configuration and the schedulers, each told when a
 * work spec is updated. The AAR's WorkManager runs its own updater; nothing builds this copy.
 */
public final class OperationContext {
    public final WorkDatabase database;
    public final WorkProcessor processor;
    public final WorkConfig config;
    public final List listeners;

    public OperationContext(WorkDatabase database, WorkProcessor processor, WorkConfig config, List listeners) {
        this.database = database;
        this.processor = processor;
        this.config = config;
        this.listeners = listeners;
    }
}
