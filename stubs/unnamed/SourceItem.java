package unnamed;

/**
 * Stands in for the item AppHelpers.adaptersFor wraps.
 */
public final class SourceItem {
}
