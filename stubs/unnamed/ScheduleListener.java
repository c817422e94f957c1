package unnamed;

import androidx.work.impl.Scheduler;

/**
 * Stands in for a WorkManager Scheduler as its updater tells it of an update: the old schedule of
 * the updated work is cancelled, so the new spec is scheduled afresh.
 */
public interface ScheduleListener extends Scheduler {
    default void onWorkUpdated(String workSpecId) {
        cancel(workSpecId);
    }
}
