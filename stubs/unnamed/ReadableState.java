package unnamed;

/**
 * Stands in for Compose's State: a value that composable content reads.
 */
public interface ReadableState {
    Object getValue();
}
