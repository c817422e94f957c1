package unnamed;

/**
 * Stands in for the composer's pending group, which MultiTask 7 saves, clears and restores.
 */
public class SavedGroup {
}
