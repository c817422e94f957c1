package unnamed;

/**
 * Stands in for Compose's ColumnMeasurePolicy (what ComposeDefaults.rememberDefaults, that is
 * rememberColumnMeasurePolicy, returns).
 */
public final class DefaultsState implements LayoutPolicy {
    @Override
    public String name() {
        return "column";
    }
}
