/*
 * Static entry point that returns the Set of int arrays built by IntArraySetFactory.create.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> getIntArraySet() {
        return IntArraySetFactory.create();
    }
}
