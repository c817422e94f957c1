package unnamed;

/**
 * Stands in for Compose's PointerIcon (the pointer shape a node asks for); no member is called.
 */
public interface PointerIconType {
}
