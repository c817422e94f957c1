package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Stands in for androidx.sqlite's SupportSQLiteConnection over an opened database; it prepares no
 * statements (nothing built runs SQL through it: the app's Room runs on the real drivers).
 */
public final class SqliteDatabaseImpl implements SQLiteConnection {
    public final Object database;

    public SqliteDatabaseImpl(Object database) {
        this.database = database;
    }

    @Override
    public SQLiteStatement prepare(String sql) {
        throw new UnsupportedOperationException("stand-in connection prepares no statement");
    }

    /**
     * Does nothing, unlike a real connection's close, which releases the database.
     */
    @Override
    public void close() {
    }
}
