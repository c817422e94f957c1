package unnamed;

/**
 * Stands in for Compose's Placeable.PlacementScope. The stand-in layout places nothing.
 */
public class PlaceScope {
    public static void place(PlaceScope scope, PlacedItem item, long position) {
    }
}
