package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for a Compose lambda the first commit names StateLambda(state, kind); only kind 19 is
 * known: textFieldScrollable's delta function over a text field's scroller position (MeasureState),
 * which moves the offset by as much of the delta as stays within 0..maximum and returns that part.
 */
public final class StateLambda implements Function1 {
    public final Object state;
    public final byte kind;

    public StateLambda(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    /**
     * kind is never read, so every instance behaves as kind 19.
     */
    @Override
    public Object invoke(Object delta) {
        MeasureState position = (MeasureState) this.state;
        float requested = (Float) delta;
        float offset = position.offset.value();
        float maximum = position.maxOffset.value();
        float newOffset = offset + requested;
        float consumed = newOffset > maximum ? maximum - offset : newOffset < 0.0f ? -offset : requested;
        position.offset.setValue(offset + consumed);
        return consumed;
    }
}
