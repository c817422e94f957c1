package unnamed;

import java.util.List;
import java.util.Set;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkTagDao;

/**
 * Stands in for the transaction of WorkManager's updater (updateWorkImpl): the new spec replaces the
 * old one under the same id, the tags are written again, and work that is not running is marked
 * unscheduled so that the schedulers take it up again.
 */
public final class WorkSpecUpdate implements Runnable {
    private final WorkDatabase database;
    private final String id;
    private final WorkSpec oldSpec;
    private final WorkSpec newSpec;
    private final Set tags;
    private final boolean running;

    public WorkSpecUpdate(WorkDatabase database, String id, WorkSpec oldSpec, WorkSpec newSpec, List schedulers, Set tags, boolean running, OperationContext context) {
        this.database = database;
        this.id = id;
        this.oldSpec = oldSpec;
        this.newSpec = newSpec;
        this.tags = tags;
        this.running = running;
    }

    @Override
    public void run() {
        WorkSpecDao workSpecDao = database.workSpecDao();
        WorkTagDao workTagDao = database.workTagDao();
        // Only the run attempt count carries over, while WorkManager's updater also keeps the old
        // state and enqueue time and raises the generation.
        newSpec.runAttemptCount = oldSpec.runAttemptCount;
        workSpecDao.updateWorkSpec(newSpec);
        workTagDao.deleteByWorkSpecId(id);
        workTagDao.insertTags(id, tags);
        if (!running) {
            workSpecDao.markWorkSpecScheduled(id, -1L);
        }
    }
}
