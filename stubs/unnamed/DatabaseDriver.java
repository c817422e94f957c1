package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * Stands in for androidx.sqlite's SQLiteDriver (open a connection by file name) under the method
 * name TaggedHolder gives it.
 */
public interface DatabaseDriver {
    SQLiteConnection openDatabase(String fileName);
}
