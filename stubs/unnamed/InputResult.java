package unnamed;

/**
 * Stands in for Compose's InvalidationResult: what invalidating a recompose scope did.
 */
public enum InputResult {
    /**
     * Only IGNORED here; Compose also has SCHEDULED, DEFERRED and IMMINENT.
     */
    IGNORED
}
