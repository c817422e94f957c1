package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a suspend method without arguments (the continuation is the only one),
 * chosen by kind: 22 SrpLoginModel.retryKeyDerivation.
 */
public final class SuspendMethodRef extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public SuspendMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object continuation) {
        switch (this.kind) {
            case 22:
                return ((SrpLoginModel) this.receiver).retryKeyDerivation((Continuation) continuation);
            default:
                throw new IllegalStateException("no method for kind " + this.kind);
        }
    }
}
