package unnamed;

/**
 * Stands in for the layout coordinates of the child a scroll offset is computed for.
 */
public final class LayoutRef {
}
