/*
 * Defers a call to one of WorkDatabase_Impl's static methods until invoke runs, with the
 * discriminator choosing the method. Values 0 through 6 each map to a different method, and any
 * other value uses i. The stored database is passed to each method unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.work.impl.WorkDatabase_Impl;

public final class WorkDatabaseSupplier implements Function0 {
    public final byte discriminator;
    public final WorkDatabase_Impl workDatabase;

    public WorkDatabaseSupplier(WorkDatabase_Impl workDatabase, byte discriminator) {
        this.discriminator = discriminator;
        this.workDatabase = workDatabase;
    }

    @Override
    public final Object invoke() {
        byte discriminator = this.discriminator;
        WorkDatabase_Impl workDatabase = this.workDatabase;
        switch (discriminator) {
            case 6:
                return WorkDatabase_Impl.e(workDatabase);
            case 5:
                return WorkDatabase_Impl.g(workDatabase);
            case 4:
                return WorkDatabase_Impl.b(workDatabase);
            case 3:
                return WorkDatabase_Impl.f(workDatabase);
            case 2:
                return WorkDatabase_Impl.d(workDatabase);
            case 1:
                return WorkDatabase_Impl.h(workDatabase);
            case 0:
                return WorkDatabase_Impl.c(workDatabase);
            // Discriminators outside 0 to 6, such as 7, land here.
            default:
                return WorkDatabase_Impl.i(workDatabase);
        }
    }
}
