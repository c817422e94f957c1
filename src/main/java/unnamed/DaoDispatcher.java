/*
 * A Function1 whose mode byte picks the action. Mode 0 takes an effect scope, reads the current
 * snapshot's read observer, passes that snapshot, a nested one and the observer to wc3.e, and
 * returns Unit. The other modes pass the stored int and the argument to one of two
 * WorkSpecDao_Impl static helpers and return what the helper returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class DaoDispatcher implements Function1 {
    public final byte mode;
    public final int workSpecId;

    public DaoDispatcher(ComponentHost composerImpl, int i) {
        this.mode = (byte) 0;
        this.workSpecId = i;
    }

    public DaoDispatcher(byte b, int i) {
        this.mode = b;
        this.workSpecId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        byte b = this.mode;
        int i = this.workSpecId;
        switch (b) {
            case 0:
                EffectScope ctx = (EffectScope) obj;
                StateSnapshot.Companion.getClass();
                StateSnapshot snapshot = wc3.a();
                // When there is no current snapshot, the observer passed on is null.
                Function1 listener = snapshot != null ? snapshot.readObserver() : null;
                StateSnapshot nestedSnapshot = wc3.b(snapshot);
                wc3.e(snapshot, nestedSnapshot, listener);
                ctx.getClass();
                return Unit.INSTANCE;
            case 1:
                result = WorkSpecDao_Impl.l(i, (jx2) obj);
                return result;
            default:
                result = WorkSpecDao_Impl.X(i, (jx2) obj);
                return result;
        }
    }
}
