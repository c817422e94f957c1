/*
 * Captures an id, a name and a start and end pair so that an outbox database call can run later on
 * an SQLiteConnection. caseIndex 0 calls OutboxDao_Impl.updateOutbox, any other value calls
 * queryOutbox, and invoke returns whatever the DAO returns.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import io.prilerel.core.storage.db.dao.OutboxDao_Impl;

import kotlin.jvm.functions.Function1;

public final class OutboxQuery implements Function1 {
    public final byte caseIndex;
    public final int id;
    public final String name;
    public final long start;
    public final long end;


    public OutboxQuery(int id, String name, long start, long end, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.id = id;
        this.name = name;
        this.start = start;
        this.end = end;
    }

    @Override // unnamed.ProgressListener
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The connection arrives as the invoke argument, and any other type fails this
                // cast.
                return OutboxDao_Impl.updateOutbox(this.id, this.name, this.start, this.end, (SQLiteConnection) obj);
            default:
                return OutboxDao_Impl.queryOutbox(this.id, this.name, this.start, this.end, (SQLiteConnection) obj);
        }
    }
}
