package unnamed;

/**
 * Stands in for Compose's Orientation (of a scrollable or a text field's scroller).
 */
public enum Orientation {
    Vertical,
    Horizontal
}
