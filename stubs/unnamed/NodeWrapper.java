package unnamed;

/**
 * Stands in for Compose's NodeCoordinator (a layout node's placed coordinates); the stand-in layout
 * places nothing, so its subclasses add what they hold. Like Compose's, it is a Placeable (IntSize).
 */
public class NodeWrapper extends IntSize {
}
