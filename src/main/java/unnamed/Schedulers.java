/*
 * Moves eligible WorkSpecs from the database to Scheduler instances. scheduleEligibleWork reads
 * and marks work inside one transaction. After the transaction ends, dispatchToSchedulers hands
 * one array to schedulers with limited slots and another array to the rest. markWorkSpecsScheduled
 * stamps every spec in a list with one shared timestamp.
 */
package unnamed;

import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.List;

/**
 * Common setup for Schedulers, e.g. fetching eligible work.
 */
public abstract class Schedulers {

    public static final String TAG = Logging.tag("Schedulers");

    /**
     * Every spec in the list gets the same now value; an empty list skips even the clock read.
     */
    public static void markWorkSpecsScheduled(WorkSpecDao dao, ByteWrapper byteWrapper, List workSpecs) {
        if (workSpecs.size() > 0) {
            long now = System.currentTimeMillis();
            for (WorkSpec workSpec : (List<WorkSpec>) workSpecs) {
                dao.markWorkSpecScheduled(workSpec.id, now);
            }
        }
    }

    /**
     * Queries [WorkSpecDao] for eligible work, and dispatches the work to the passed in
     * [Scheduler]s.
     *
     * @param schedulingContext [SchedulingContext].
     * @param workDatabase [WorkDatabase]
     * @param schedulers List of [Scheduler]s.
     */
    public static void scheduleEligibleWork(SchedulingContext schedulingContext, WorkDatabase workDatabase,
            List schedulers) {
        // A null or empty scheduler list returns before any database access.
        if ((schedulers == null) || schedulers.isEmpty()) {
            return;
        }

        WorkSpecDao dao = workDatabase.workSpecDao();
        List eligibleWorkForScheduling = null;
        List eligibleWorkForSchedulingLimited = null;

        workDatabase.beginTransaction();
        try {
            // Mark the content URI triggered work as scheduled.

            List contentUriTriggered = dao.getEligibleWorkForSchedulingWithContentUris();
            markWorkSpecsScheduled(dao, schedulingContext.byteWrapper, contentUriTriggered);
            // Runs before the 20 below are marked, in the same transaction. This list goes only to
            // schedulers without limited slots and is not marked here.
            List scheduled = dao.getAllEligibleWorkSpecsForScheduling(200);
            eligibleWorkForScheduling = dao.getEligibleWorkForScheduling(20);
            markWorkSpecsScheduled(dao, schedulingContext.byteWrapper, eligibleWorkForScheduling);

            // Add the content URI triggered work to the list.
            eligibleWorkForScheduling.addAll(contentUriTriggered);
            workDatabase.setTransactionSuccessful();
            eligibleWorkForSchedulingLimited = scheduled;
        } finally {
            workDatabase.endTransaction();
        }

        // Dispatch happens after endTransaction. If the transaction body throws, the exception
        // propagates and neither call runs.
        dispatchToSchedulers(eligibleWorkForScheduling, schedulers, true);
        dispatchToSchedulers(eligibleWorkForSchedulingLimited, schedulers, false);
    }

    /**
     * One array is built and shared by every matching scheduler. onlyLimited selects the
     * schedulers whose hasLimitedSchedulingSlots equals it, and an empty list dispatches nothing.
     */
    public static void dispatchToSchedulers(List workSpecs, List schedulers, boolean onlyLimited) {
        if (!workSpecs.isEmpty()) {
            WorkSpec[] eligibleWorkSpecsArray = (WorkSpec[]) workSpecs.toArray(
                    new WorkSpec[workSpecs.size()]
            );
            for (Scheduler scheduler : (List<Scheduler>) schedulers) {
                if ((scheduler.hasLimitedSchedulingSlots() == onlyLimited)) {
                    scheduler.schedule(eligibleWorkSpecsArray);
                }
            }
        }
    }
}
