package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for the coroutine of Compose's semantics scrollToIndex (LazyListFunction kind 1): the
 * stand-in lays nothing out, so there is no position to scroll and it completes at once.
 */
public final class LazyListFunction2 implements Function2<Object, Object, Object> {
    public final ListScrollNode state;
    public final int index;

    public LazyListFunction2(ListScrollNode state, int index, Object completion) {
        this.state = state;
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
