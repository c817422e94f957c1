// Stands in for sqlite-framework's FrameworkSQLiteDatabase as SupportSQLiteCorruptionHandler builds and
// closes it (the served class keeps its database private). Main's copy of this stand-in also holds the
// companion's threadSessionMethod (ConstantProvider 21/22): the two are one class by union.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SQLiteDatabaseWrapper {
    public final SQLiteDatabase database;

    public SQLiteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void close() {
        this.database.close();
    }
}
