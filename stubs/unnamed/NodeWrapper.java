package unnamed;

/**
 * Stands in for Compose's NodeCoordinator (a layout node's placed coordinates); the stand-in layout
 * places nothing, so its subclasses add what they hold.
 */
public class NodeWrapper {
}
