package unnamed;

/**
 * Stands in for Compose's Placeable.PlacementScope. The stand-in layout places nothing.
 */
public class PlaceScope {
    public static void place(PlaceScope scope, IntSize item, long position) {
    }

    /** Placeable.PlacementScope.place(placeable, x, y); the stand-in places nothing. */
    public static void place(PlaceScope scope, IntSize item, int x, int y) {
    }

    /** placeRelative(placeable, x, y): mirrored in Rtl; the stand-in places nothing. */
    public static void placeRelative(PlaceScope scope, IntSize item, int x, int y) {
    }
}
