/*
 * Handles SQLite corruption reports by closing the affected database and deleting its files
 * through CorruptionHandler.deleteFile. A SQLiteDatabaseWrapper cached in the shared
 * ConnectionHolder is reused when it wraps the reported database and replaced otherwise. A closed
 * database has only its main path deleted. An open one has its attached-database list read, is
 * closed, and then every listed file is deleted; if the list could not be read, the main path is
 * deleted instead.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

/**
 * Implements [DatabaseErrorHandler] to clear supplied database files when a corruption is detected.
 */
public final class SupportSQLiteCorruptionHandler implements DatabaseErrorHandler {

    public final CorruptionHandler deleter;
    public final ConnectionHolder connectionHolder;

    public SupportSQLiteCorruptionHandler(CorruptionHandler deleter, ConnectionHolder connectionHolder) {
        this.deleter = deleter;
        this.connectionHolder = connectionHolder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase database) {
        SQLiteDatabaseWrapper wrapper = (SQLiteDatabaseWrapper) this.connectionHolder.value;

        // Reuse the cached wrapper only if it wraps this database.
        if ((wrapper == null) || !wrapper.database.equals(database)) {
            wrapper = new SQLiteDatabaseWrapper(database);
            this.connectionHolder.value = wrapper;
        }
        SQLiteDatabase dbRef = wrapper.database;

        // Throws NullPointerException when no deleter was supplied.
        this.deleter.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + wrapper + ".path");
        if (!dbRef.isOpen()) {
            String path = dbRef.getPath();
            if (path != null) {
                CorruptionHandler.deleteFile(path);
            }
        } else {
            List<Pair<String, String>> attachedDbs = null;
            // The list is read before close because querying it needs the open connection; a
            // SQLiteException leaves the list null.
            try {
                try {
                    attachedDbs = dbRef.getAttachedDbs();
                } catch (SQLiteException e) {
                    // ignore.
                }

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    wrapper.close();
                } catch (IOException e) {
                    // ignore.
                }
            } finally {
                // Sits in finally, so files are deleted even if close throws an unchecked
                // exception. The second element of each pair is the file path, and Android's
                // attached list includes the main database.
                if (attachedDbs != null) {
                    for (Pair<String, String> p : attachedDbs) {
                        Object v = p.second;
                        v.getClass();
                        CorruptionHandler.deleteFile((String) v);
                    }
                } else {
                    String path = dbRef.getPath();
                    if (path != null) {
                        CorruptionHandler.deleteFile(path);
                    }
                }
            }
        }
    }
}
