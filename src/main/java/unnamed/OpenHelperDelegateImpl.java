/*
 * Gives Room the create, drop and open steps for the version 7 database. createAllTables builds
 * every table named in PrilerelDatabase.TABLES and stamps room_master_table with the identity
 * hash, and dropAllTables removes the same tables. onOpen starts the database's invalidation
 * tracker on the opened connection. Room calls these itself; the delegate needs only the
 * PrilerelDatabase it was built for.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import io.prilerel.core.storage.db.PrilerelDatabase;

/**
 * Creates, drops and opens the version 7 schema of prilerel.db for Room (PrilerelDatabase.TABLES).
 */
public final class OpenHelperDelegateImpl extends RoomOpenDelegate {
    // Room keeps this in room_master_table and refuses to open a file that holds another one.
    private static final String IDENTITY_HASH = "prilerel-7-contact_map-group_map-sync_state-outbox-proton_adjustment";

    public final PrilerelDatabase database;

    public OpenHelperDelegateImpl(PrilerelDatabase database) {
        // The identity hash goes in as both the current and the legacy hash, so either check Room
        // makes compares against the same text.
        super(7, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        for (String table : PrilerelDatabase.TABLES.keySet()) {
            SQLite.execSQL(connection, PrilerelDatabase.createTableSql(table));
        }
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed row Room reads the hash from; INSERT OR REPLACE overwrites it if
        // createAllTables runs again on the same file.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        for (String table : PrilerelDatabase.TABLES.keySet()) {
            // room_master_table is left in place; only the tables listed in TABLES are dropped.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // What Room's generated delegate does through RoomDatabase.internalInitInvalidationTracker,
        // which is protected there; the tracker's own entry is reached by its JVM name.
        database.getInvalidationTracker().internalInit$room_runtime_release(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Every schema is reported valid without reading it, so opening rests on the version and
        // identity hash alone.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
