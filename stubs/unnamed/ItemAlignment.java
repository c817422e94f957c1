package unnamed;

/**
 * Stands in for the horizontal alignment ScaffoldPlacement's state carries (Compose's
 * Alignment.Horizontal); the placement only checks that it is set.
 */
public final class ItemAlignment {
}
