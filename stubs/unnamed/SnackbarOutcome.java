package unnamed;

/**
 * Stands in for Material's SnackbarResult.
 */
public enum SnackbarOutcome {
    Dismissed,
    ActionPerformed
}
