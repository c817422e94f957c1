package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the layout helper that pairs each measured item with the offset provider it is
 * placed by (the same provider for all).
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static ArrayList pairWithOffsets(List items, ValueProvider offsetProvider) {
        if (items == null) {
            return null;
        }
        ArrayList pairs = new ArrayList(items.size());
        for (Object item : items) {
            pairs.add(new ItemPair(item, offsetProvider));
        }
        return pairs;
    }
}
