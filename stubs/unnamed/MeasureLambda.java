package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for a Compose lambda the first commit names MeasureLambda(owner, kind); kind 6 is
 * ScrollState's delta function: the value (ScrollableState.maxSize) moves by the delta plus the
 * fraction left over before (pendingScroll), kept within 0..maximum (capacity) and rounded; the
 * unrounded rest is kept for the next delta. It returns the part consumed, or the whole delta when
 * nothing was cut off. SQLiteManager's kind 1 is another sense (Room), for its owner to add.
 */
public final class MeasureLambda implements Function1 {
    public final Object owner;
    public final byte kind;

    public MeasureLambda(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (this.kind != 6) {
            throw new IllegalStateException("no MeasureLambda kind " + this.kind);
        }
        ScrollableState state = (ScrollableState) this.owner;
        float delta = (Float) argument;
        int value = state.maxSize.getIntValue();
        float absolute = value + delta + state.pendingScroll;
        float newValue = Math.max(0.0f, Math.min(absolute, (float) state.capacity.getIntValue()));
        boolean changed = absolute != newValue;
        float consumed = newValue - value;
        int consumedInt = Math.round(consumed);
        state.maxSize.setIntValue(value + consumedInt);
        state.pendingScroll = consumed - consumedInt;
        return changed ? consumed : delta;
    }
}
