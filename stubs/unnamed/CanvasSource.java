package unnamed;

/**
 * Stands in for Compose's Canvas interface; the stand-in draws nothing through it.
 */
public interface CanvasSource {
}
