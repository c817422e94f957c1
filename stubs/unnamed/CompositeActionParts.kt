// Stands in for the library internals the merged CompositeAction's lambdas take as payload:
// Compose's text input view holder (ViewHolderWrapper: its view, for a BaseInputConnection),
// sqlite-framework's FrameworkSQLiteOpenHelper (DatabaseConfig), its OpenHelper (DatabaseHelper) and
// DBRefHolder (ConnectionHolder), Room's InvalidationTracker as its open check sees it
// (TrackerDatabase: the database), a closeable resource (ResourceHandle), OkHttp's handshake as a
// certificate list (CertificateSource) and a dispatched task (Task). Nothing in the build makes
// these lambdas except CompositeAction 5 and 22.
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.security.cert.Certificate

class ViewHolderWrapper(@JvmField val view: View)

class DatabaseConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val corruptionHandler: SupportSQLiteOpenHelper.Callback,
    @JvmField val noBackup: Boolean,
    @JvmField val destructiveFallback: Boolean,
) {
    @JvmField var walEnabled: Boolean = false

    fun getDatabaseName(): String? = name

    /** Opens the named database (no schema step: the callback is not run here; TaggedHolder 14). */
    fun createDriver(): SQLiteDatabase =
        object : SQLiteOpenHelper(context, name, null, corruptionHandler.version) {
            override fun onCreate(db: SQLiteDatabase) {
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            }
        }.writableDatabase
}

/** The open helper's reference to the database it opened (DBRefHolder). */
class ConnectionHolder(@JvmField val kind: Byte) {
    @JvmField var database: SQLiteDatabase? = null

    /** The object this holder was made for (ResumeTracker's: ProcessLifecycleOwner's activity-initialization listener, kind 28). */
    @JvmField var owner: Any? = null

    /** The database wrapper a corruption handler caches (SupportSQLiteCorruptionHandler: DBRefHolder's db). */
    @JvmField var value: Any? = null

    constructor(owner: Any?, kind: Byte) : this(kind) {
        this.owner = owner
    }

    /** The platform's AutofillManager, where this holds Compose's platform autofill manager (AutofillRequester). */
    @JvmField var manager: Any? = null
}

/**
 * A plain SQLiteOpenHelper at the callback's version. The stand-in hands no schema step to the
 * callback (that needs sqlite-framework's internal database wrapper); Room's real helper, which
 * the app's database uses, does.
 */
class DatabaseHelper(
    context: Context,
    name: String?,
    @JvmField val reference: ConnectionHolder,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version) {
    /**
     * No onDowngrade override: a file above callback.version makes SQLiteOpenHelper throw, where
     * sqlite-framework's helper passes the downgrade to the callback.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Only a newly created or upgraded file reaches onCreate or onUpgrade, so a database
        // already at the version opens with reference.database left null.
        reference.database = db
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        reference.database = db
    }
}

class TrackerDatabase(@JvmField val handle: RoomDatabase)

interface ResourceHandle {
    fun close()

    /** What SuspendContinuation3 case 1 awaits while the handle is current (the session's end). */
    val deferred: PendingResult
}

interface CertificateSource {
    fun getCertificates(): Iterable<Certificate>
}

fun interface Task : Runnable {
    companion object {
        /** Runs the task on the calling thread. */
        @JvmStatic
        fun dispatch(task: Task) = task.run()
    }
}
