package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for a Compose lambda the first commit names ForwardingLambda(state, kind); only kind 7
 * is known: rememberScrollableState's `{ onDelta.value(it) }`, which calls the latest delta function
 * the state holds.
 */
public final class ForwardingLambda implements Function1 {
    public final ReadableState state;
    public final byte kind;

    public ForwardingLambda(ReadableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object delta) {
        return ((Function1) this.state.getValue()).invoke(delta);
    }
}
