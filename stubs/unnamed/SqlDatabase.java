package unnamed;

import android.content.ContentValues;

/**
 * Stands in for the SQLite database a WorkManager migration writes.
 */
public interface SqlDatabase {
    void execute(String sql);

    void executeInsert(ContentValues values, Object[] args);
}
