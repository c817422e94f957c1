package unnamed;

/**
 * Stands in for a measured item (Compose's Placeable) that ContinuationDispatcher 23 places.
 */
public class PlacedItem {
}
