/*
 * Calls one of four three-argument methods through a Kotlin function reference. The kind picks the
 * method, and receiver supplies the object for the instance methods. Kinds 1, 2 and 4 take a
 * continuation as the third argument and return whatever their suspend method returns, which may
 * be the suspended marker.
 */
package unnamed;

import android.accounts.Account;
import android.content.ContentResolver;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a three-argument method, chosen by kind: 3 is
 * SyncSettingsWriter.ensureVisibleAndSyncable(resolver, account, logger), 2 SrpLoginModel.login, 1
 * ContactSyncManager.importContacts, 4 AccountSyncController.resolveConflict.
 */
public final class ImportManyMethodRef extends FunctionReferenceImpl implements Function3 {
    public final byte kind;

    public ImportManyMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Each argument is cast to the type its method expects, so a wrong type for the kind fails
        // with ClassCastException.
        switch (this.kind) {
            case 1:
                return ((ContactSyncManager) this.receiver).importContacts((java.util.List) first, (kotlin.jvm.functions.Function1) second, (kotlin.coroutines.Continuation) third);
            case 2:
                return ((SrpLoginModel) this.receiver).login((String) first, (char[]) second, (kotlin.coroutines.Continuation) third);
            case 3:
                // This is the only static call, so receiver plays no part for kind 3.
                return SyncSettingsWriter.ensureVisibleAndSyncable((ContentResolver) first, (Account) second, (Logger) third);
            case 4:
                return ((AccountSyncController) this.receiver).resolveConflict((String) first, (io.prilerel.feature.settings.ConflictResolution) second, (kotlin.coroutines.Continuation) third);
            default:
                // Any kind outside 1 to 4, including 0, throws instead of returning a value.
                throw new IllegalStateException("no method for kind " + this.kind);
        }
    }
}
