package unnamed;

/**
 * Stands in for the inner text field slot of Material3's decoration box.
 */
public interface FieldContent {
}
