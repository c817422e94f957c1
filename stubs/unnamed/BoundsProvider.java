package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the bounds a bring-into-view request asks for (Compose's `() -> Rect?`): null when
 * the child has no bounds to show.
 */
public final class BoundsProvider {
    public final Function0 bounds;

    public BoundsProvider(Function0 bounds) {
        this.bounds = bounds;
    }
}
