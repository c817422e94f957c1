package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for the factory IntArraySets hands the building of an int-array set to.
 */
public final class IntArraySetFactory {
    private IntArraySetFactory() {
    }

    public static Set<int[]> create() {
        return new HashSet<>();
    }
}
