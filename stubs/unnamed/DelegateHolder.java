package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for the delegate DelegatingWrapper builds from its listener. */
public final class DelegateHolder extends DelegateBase {
    public final Function1 listener;

    public DelegateHolder(Function1 listener) {
        this.listener = listener;
    }
}
