package unnamed;

/**
 * Stands in for Compose's Brush.
 */
public interface PaintBrush {
}
