package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for a Saver's restore function saved -> value; kind 20 is ScrollState's: a state at the
 * saved scroll value.
 */
public final class MaxSpecProvider implements Function1 {
    public final byte kind;

    public MaxSpecProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        return new ScrollableState((Integer) saved);
    }
}
