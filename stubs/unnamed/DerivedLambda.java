package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for ScrollState's two derivedStateOf calculations: kind 0 can scroll forward (the value
 * below the maximum, held in capacity), kind 1 can scroll backward (the value above 0). The value
 * is ScrollableState.maxSize, as ScrollableState's constructor names it.
 */
public final class DerivedLambda implements Function0 {
    public final ScrollableState state;
    public final byte kind;

    public DerivedLambda(ScrollableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        int value = this.state.maxSize.getIntValue();
        return this.kind == 0 ? value < this.state.capacity.getIntValue() : value > 0;
    }
}
