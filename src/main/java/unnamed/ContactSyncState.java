/*
 * Four constants, CREATED, ENRICHED, MOVED and FAILED; their declaration order fixes their
 * ordinals.
 */
package unnamed;

public enum ContactSyncState {
    CREATED,
    ENRICHED,
    MOVED,
    FAILED
}
