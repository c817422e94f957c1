package unnamed;

/**
 * Stands in for a WorkManager database migration step.
 */
public interface WorkSpecUpdater {
    void updateWorkSpec(SqlDatabase database);
}
