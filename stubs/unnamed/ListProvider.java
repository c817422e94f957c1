package unnamed;

/**
 * Stands in for a library interface that AppHelpers implements with adaptersFor and emptyList; nothing calls it
 * through this type.
 */
public interface ListProvider {
}
