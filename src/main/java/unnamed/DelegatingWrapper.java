/*
 * Wraps a listener in a DelegateHolder, returned by getDelegate, on top of a base built from a
 * kind-14 Source.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatingWrapper extends WrapperBase {
    public final DelegateHolder delegate;

    public DelegatingWrapper(Function1 listener) {
        super(new Source((byte) 14));
        this.delegate = new DelegateHolder(listener);
    }

    @Override
    public final DelegateBase getDelegate() {
        return this.delegate;
    }
}
