/*
 * Function0 whose invoke calls the database's static DAO factory that matches the kind fixed at
 * construction, so one class covers all five DAOs.
 */
package unnamed;

import io.prilerel.core.storage.db.PrilerelDatabase_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Builds one DAO of the database on first use; the byte picks which.
 */
public final class LazyFactory implements Function0<Object> {
    public final PrilerelDatabase_Impl database;
    public final byte kind;

    public LazyFactory(PrilerelDatabase_Impl database, byte kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return PrilerelDatabase_Impl.createContactMapDao(database);
            case 1:
                return PrilerelDatabase_Impl.createGroupMapDao(database);
            case 2:
                return PrilerelDatabase_Impl.createSyncStateDao(database);
            case 3:
                return PrilerelDatabase_Impl.createOutboxDao(database);
            // Kind 4, and any kind above 3 or below 0, gives the adjustment DAO; no kind leads to
            // a failure.
            default:
                return PrilerelDatabase_Impl.createProtonAdjustmentDao(database);
        }
    }
}
