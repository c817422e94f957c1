package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's DefaultScrollableState (rememberScrollableState's state): a scrollable
 * state over a delta function that consumes what it can of each delta and returns that part.
 */
public final class DefaultScrollPosition implements ScrollPosition {
    public final Function1 onDelta;

    public DefaultScrollPosition(Function1 onDelta) {
        this.onDelta = onDelta;
    }
}
