// Stands in for the two private lambda bodies of ez-vcard's ezvcard.util.ListMultimap (its minified
// `c`/`d`: the copy step of ListMultimap(Map), which puts a copy of each entry's list in the new map).
// The served ez-vcard has no such public members; the app's own code uses ezvcard.util.ListMultimap.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ListMultimap {
    private ListMultimap() {
    }

    public static void c(LinkedHashMap map, Object key, List values) {
        map.put(key, new ArrayList(values));
    }

    public static void d(LinkedHashMap map, Object key, List values) {
        map.put(key, new ArrayList(values));
    }
}
