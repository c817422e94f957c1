package unnamed;

import java.util.LinkedHashSet;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

/**
 * Stands in for a WorkRequest as WorkManager's updater reads it: its spec and tags.
 */
public final class WorkUpdate {
    public final WorkRequest request;
    public final WorkSpec workerState;
    public final LinkedHashSet tags;

    public WorkUpdate(WorkRequest request) {
        this.request = request;
        this.workerState = request.getWorkSpec();
        this.tags = new LinkedHashSet(request.getTags());
    }
}
