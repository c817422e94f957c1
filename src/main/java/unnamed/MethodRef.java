/*
 * Lets one class stand for several bound suspend method references. The FunctionReferenceImpl
 * parent keeps the receiver, name and signature, and invoke switches on kind, casting the receiver
 * and first argument to what that method takes. The result is whatever the method returns,
 * including the coroutine suspension marker when it suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a one-argument suspend method (the continuation is the second argument),
 * chosen by kind: 2 ContactSyncManager.loadContactDetails, 3 uploadContacts, 4 getSyncStatus, 5 SrpLoginModel.submitTwoFactorCode, 6 SrpLoginModel.submitSecondPassword,
 * 10 AccountSyncController.cancelPendingDelete.
 */
public final class MethodRef extends FunctionReferenceImpl implements Function2 {
    public final byte kind;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 10:
                // The first argument's type differs by case: a String here, a char array for the
                // second password, and a Long or a List for ContactSyncManager's methods.
                return ((AccountSyncController) this.receiver).cancelPendingDelete((String) first, (Continuation) second);
            case 5:
                return ((SrpLoginModel) this.receiver).submitTwoFactorCode((String) first, (Continuation) second);
            case 6:
                return ((SrpLoginModel) this.receiver).submitSecondPassword((char[]) first, (Continuation) second);
            case 2:
                return ((ContactSyncManager) this.receiver).loadContactDetails((Long) first, (Continuation) second);
            case 3:
                return ((ContactSyncManager) this.receiver).uploadContacts((java.util.List) first, (Continuation) second);
            case 4:
                return ((ContactSyncManager) this.receiver).getSyncStatus((Long) first, (Continuation) second);
            default:
                // An unknown kind throws only when invoked, not when the reference is built.
                throw new IllegalStateException("no method for kind " + this.kind);
        }
    }
}
