/*
 * Two plain states; StatusHeader keys its composition group by their ordinal.
 */
package unnamed;

/**
 * Whether the account's sync is running now, as the main screen's sync card shows it (its header
 * and, while RUNNING, the progress bar). Not the stored sync summary, which is SyncStatus.
 */
public enum SyncRunState {
    IDLE,
    RUNNING
}
