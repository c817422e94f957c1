// Stands in for sqlite-framework's SupportSQLiteOpenHelper.Callback as SupportSQLiteCorruptionHandler
// uses it: deleteFile is the Callback's private deleteDatabaseFile.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import java.io.File;

public final class CorruptionHandler {
    /** Deletes a database file and its journal files; an in-memory or blank name has no file. */
    public static void deleteFile(String fileName) {
        if (fileName.equalsIgnoreCase(":memory:") || fileName.trim().length() == 0) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + fileName);
        try {
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }
}
