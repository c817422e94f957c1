package unnamed;

/**
 * Stands in for a member type of the LayoutNode interface; no caller reads a member of it.
 */
public final class Vector2 {
}
