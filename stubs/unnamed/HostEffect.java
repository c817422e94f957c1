package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for the two suspend blocks WrappedComposition's setContent launches for its owner view
 * (kind 0: the bounds-update event loop, kind 1: the keyboard-visibility event loop). The stand-in
 * view sends no bounds or keyboard events, so each block ends at once.
 */
public final class HostEffect implements Function2 {
    public final HostBinding binding;
    public final byte kind;

    public HostEffect(HostBinding binding, Continuation completion, byte kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
