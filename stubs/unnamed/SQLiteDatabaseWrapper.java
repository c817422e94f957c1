package unnamed;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stands in for sqlite-framework's FrameworkSQLiteDatabase (the served class keeps its database
 * private): as SupportSQLiteCorruptionHandler builds and closes it, and as ConstantProvider (case 22)
 * reads its companion: the platform's hidden SQLiteDatabase.getThreadSession, looked up once
 * (ConstantProvider case 21).
 */
public final class SQLiteDatabaseWrapper {
    public static final Lazy threadSessionMethod = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConstantProvider((byte) 21));

    public final SQLiteDatabase database;

    public SQLiteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void close() {
        this.database.close();
    }
}
