package unnamed;

import java.util.List;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;

/**
 * Stands in for WorkManager's Schedulers.schedule as its updater calls it; hands on to it.
 */
public final class WorkSchedulers {
    private WorkSchedulers() {
    }

    public static void scheduleEligibleWork(WorkConfig config, WorkDatabase database, List schedulers) {
        Schedulers.schedule(config.configuration, database, schedulers);
    }
}
