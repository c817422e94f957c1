// Stands in for sqlite-framework's FrameworkSQLiteOpenHelper (DatabaseConfig), as s2-adapter's
// CompositeActionParts.kt has it (the same class: merge the two files), with the two members
// TaggedHolder's driver (kind 14) reads: its database name (null = in-memory) and the writable
// database it opens.
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

class DatabaseConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val corruptionHandler: SupportSQLiteOpenHelper.Callback,
    @JvmField val noBackup: Boolean,
    @JvmField val destructiveFallback: Boolean,
) {
    @JvmField var walEnabled: Boolean = false

    fun getDatabaseName(): String? = name

    /** Opens the named database (no schema step: the callback is not run here). */
    fun createDriver(): SQLiteDatabase =
        object : SQLiteOpenHelper(context, name, null, corruptionHandler.version) {
            override fun onCreate(db: SQLiteDatabase) {
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            }
        }.writableDatabase
}
