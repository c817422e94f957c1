package unnamed;

import androidx.work.ExistingWorkPolicy;

/**
 * Stands in for WorkManager's ExistingWorkPolicy as its updater names it; each value is the real
 * policy it stands for.
 */
public enum DuplicatePolicy {
    KEEP(ExistingWorkPolicy.KEEP);

    public final ExistingWorkPolicy policy;

    DuplicatePolicy(ExistingWorkPolicy policy) {
        this.policy = policy;
    }
}
