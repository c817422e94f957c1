package unnamed;

import androidx.work.Configuration;

/**
 * Stands in for WorkManager's Configuration as its updater hands it on (to WorkSchedulers).
 */
public final class WorkConfig {
    public final Configuration configuration;

    public WorkConfig(Configuration configuration) {
        this.configuration = configuration;
    }
}
