/*
 * Wraps a WorkSpecDao_Impl call that takes a WorkQuery. Discriminator 0 calls s and any other
 * value calls w, both with the stored dao and item.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class WorkSpecDaoAction implements Function1 {
    public final byte discriminator;
    public final WorkSpecDao_Impl workSpecDao;
    public final WorkSpecItem workSpecItem;

    public WorkSpecDaoAction(WorkSpecDao_Impl workSpecDao, WorkSpecItem workSpecItem, byte b) {
        this.discriminator = b;
        this.workSpecDao = workSpecDao;
        this.workSpecItem = workSpecItem;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.discriminator;
        WorkSpecItem workSpecItem = this.workSpecItem;
        WorkSpecDao_Impl workSpecDao_Impl = this.workSpecDao;
        // The argument must be a WorkQuery, or the cast throws ClassCastException.
        WorkQuery query = (WorkQuery) obj;
        return b != 0 ? WorkSpecDao_Impl.w(workSpecDao_Impl, workSpecItem, query) : WorkSpecDao_Impl.s(workSpecDao_Impl, workSpecItem, query);
    }
}
