package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stands in for sqlite-framework's FrameworkSQLiteDatabase as ConstantProvider (case 22) reads it:
 * the platform's hidden SQLiteDatabase.getThreadSession, looked up once (ConstantProvider case 21).
 * The served AAR keeps it private.
 */
public final class SQLiteDatabaseWrapper {
    public static final Lazy threadSessionMethod = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConstantProvider((byte) 21));

    private SQLiteDatabaseWrapper() {
    }
}
