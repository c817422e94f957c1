package unnamed;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for two Compose position types the first commit names alike: the scrollable state the
 * scroll modifiers take (ScrollableState implements this), and the item position a paging scroll
 * host shifts by whole items (DispatchFunction3 kind 19). The stand-in shifts nothing; a state that
 * does not say otherwise cannot scroll and consumes no delta.
 */
public interface ScrollPosition {
    /** The position moved by delta items, or null when it cannot move so far. */
    default ScrollPosition shiftedBy(int delta, boolean clamp) {
        return null;
    }

    /**
     * Both can-scroll answers default to false here, while Compose's ScrollableState defaults
     * canScrollForward and canScrollBackward to true.
     */
    default boolean canScrollForward() {
        return false;
    }

    default boolean canScrollBackward() {
        return false;
    }

    default boolean isScrolling() {
        return false;
    }

    /** ScrollableState.scroll(priority, block): runs nothing here. */
    default Object scroll(InputSourceType sourceType, Function2 block, ContinuationImpl continuation) {
        return Unit.INSTANCE;
    }

    /** ScrollableState.dispatchRawDelta: the part of delta consumed. */
    default float consumeDelta(float delta) {
        return 0.0f;
    }
}
