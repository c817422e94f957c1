package unnamed;

/**
 * Stands in for a source of one packed long (a value-class getter the default case reads).
 */
public interface PackedLongSource {
    long asLong();
}
