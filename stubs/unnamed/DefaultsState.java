package unnamed;

/**
 * Stands in for Compose's ColumnMeasurePolicy (what ComposeDefaults.rememberDefaults, that is
 * rememberColumnMeasurePolicy, returns).
 */
public final class DefaultsState implements IntrinsicMeasurer {
}
