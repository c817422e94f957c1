package unnamed;

/**
 * Stands in for Compose's Shape of a text field container.
 */
public interface CornerShape {
}
