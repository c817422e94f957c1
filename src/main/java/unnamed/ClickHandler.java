/*
 * Adapts a no-argument click to the one-argument callback a keyboard action expects. invoke
 * ignores the scope it gets, runs itemClick once per call and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The code field's keyboard action (kind 9): Done runs the given click. */
public final class ClickHandler implements Function1 {
    public final Function0 itemClick;
    public final byte kind;

    public ClickHandler(Function0 itemClick, byte kind) {
        this.itemClick = itemClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object keyboardActionScope) {
        itemClick.invoke();
        return Unit.INSTANCE;
    }
}
