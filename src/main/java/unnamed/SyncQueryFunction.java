/*
 * Wraps two synchronous AccountSyncController queries as one-argument function references, and the
 * kind fixed at construction selects the query on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A plain query method of AccountSyncController handed to the settings model as a suspend
 * function of no arguments (invoke gets only the continuation, which the query does not need),
 * chosen by kind: 1 querySyncSwitch, 2 querySyncProgress.
 */
public final class SyncQueryFunction extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public SyncQueryFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object continuation) {
        switch (this.kind) {
            case 1:
                // The argument is ignored and the query's value is returned at once, so callers
                // expecting a suspend result get it without suspending.
                return ((AccountSyncController) this.receiver).querySyncSwitch();
            case 2:
                return ((AccountSyncController) this.receiver).querySyncProgress();
            default:
                // Any kind other than 1 or 2, for example 3, ends here.
                throw new IllegalStateException("no method for kind " + this.kind);
        }
    }
}
