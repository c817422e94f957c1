package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's DefaultScrollableState (rememberScrollableState / ScrollableState(onDelta)):
 * a scrollable state over a delta function that consumes what it can of each delta and returns
 * that part. scroll runs its block with this state as the scroll scope (scrollBy); the stand-in has
 * no mutator mutex, so priorities are not compared, and a block that suspends counts as
 * finished when it suspends.
 */
public final class MutableStateHolder implements ScrollPosition {
    public final Function1 onDelta;
    private volatile boolean scrolling;

    public MutableStateHolder(Function1 onDelta) {
        this.onDelta = onDelta;
    }

    /** ScrollScope.scrollBy: the part of pixels consumed. */
    public float scrollBy(float pixels) {
        return (Float) this.onDelta.invoke(pixels);
    }

    @Override
    public boolean isScrolling() {
        return this.scrolling;
    }

    @Override
    public Object scroll(InputSourceType sourceType, Function2 block, ContinuationImpl continuation) {
        this.scrolling = true;
        try {
            return block.invoke(this, continuation);
        } finally {
            this.scrolling = false;
        }
    }

    @Override
    public float consumeDelta(float delta) {
        return (Float) this.onDelta.invoke(delta);
    }
}
