/*
 * Opens the database described by a DatabaseConfig and wraps the resulting OpenHelper in
 * DriverConnections. One constructor builds the helper itself from the config's openHelperFactory,
 * with an OpenCallback carrying the delegate's version. The other lets a supplied factory build
 * the helper from a copy of the config whose callback list adds an adapter bound to this manager.
 * Both enable write-ahead logging only when the journal mode is WRITE_AHEAD_LOGGING.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

public final class SQLiteManager extends ConnectionManagerBase {

    public final OpenDelegate callbackHolder;
    public final List callbacks;
    public final OpenHelper database;
    public final DriverConnections openHelper;
    public final DatabaseConfig config;
    public ChangeTracker tracker;

    public SQLiteManager(DatabaseConfig config, OpenDelegate callbackHolder, MethodRef loggerFactory) {
        super();

        OpenHelperFactory factory = config.openHelperFactory;
        String databaseName = config.name;

        this.config = config;
        this.callbackHolder = callbackHolder;
        this.callbacks = config.callbacks;

        // A missing openHelperFactory is rejected before anything is opened. The throw after
        // Checks.fail means the constructor cannot go on if fail returns.
        if (factory == null) {
            Checks.fail("SQLiteManager was constructed with both null driver and open helper factory!");
            throw null;
        }
        else {
            // The callback carries the delegate's version into the helper configuration.
            final OpenCallback callback = new OpenCallback(this, callbackHolder.version);
            final OpenHelperConfiguration configuration = new OpenHelperConfiguration(config.context, databaseName, callback, false, false);
            final OpenHelper openHelper = factory.create(configuration);
            database = openHelper;
            // A null database name maps to ":memory:", SQLite's name for an in-memory database.
            this.openHelper = new DriverConnections(new TaggedHolder(openHelper), databaseName == null ? ":memory:" : databaseName, loggerFactory);
        }
        OpenHelper database = this.database;
        boolean allowWAL = config.journalMode == JournalMode.WRITE_AHEAD_LOGGING;
        database.setWriteAheadLoggingEnabled(allowWAL);
    }

    public SQLiteManager(DatabaseConfig config, MeasureLambda factory, MethodRef loggerFactory) {
        super();

        this.config = config;
        // No delegate is passed to this constructor, so it uses a NoOpOpenDelegate with version -1
        // and empty strings.
        this.callbackHolder = new NoOpOpenDelegate(-1, "", "");
        this.callbacks = config.callbacks;

        final MeasureLambda lambda = new MeasureLambda(this, (byte) 1);
        // ListOps.prepend combines the adapter with the configured callbacks into a new list that
        // only the copied config receives. this.callbacks, assigned above, keeps the original
        // list.
        ArrayList callbacksWithAutoCloser = ListOps.prepend(new CallbackAdapter(lambda), this.callbacks);

        final Context context = config.context;
        final String name = config.name;
        final OpenHelperFactory sqliteOpenHelperFactory = config.openHelperFactory;
        final MigrationContainer migrationContainer = config.migrationContainer;
        final boolean useAutoMigrations = config.useAutoMigrations;
        final JournalMode journalMode = config.journalMode;
        final Executor queryExecutor = config.queryExecutor;
        final Executor transactionExecutor = config.transactionExecutor;
        final boolean useMultiInstanceInvalidation = config.useMultiInstanceInvalidation;
        final boolean multiProcessEnabled = config.multiProcessEnabled;
        final LinkedHashSet typeConverters = config.typeConverters;
        final List autoMigrationSpecs = config.autoMigrationSpecs;
        final List additionalSpecs = config.additionalSpecs;
        final boolean allowDropTable = config.allowDropTable;

        // Every setting other than the callback list is passed on from config as it is.
        DatabaseConfig newConfig = new DatabaseConfig(
                context,
                name,
                sqliteOpenHelperFactory,
                migrationContainer,
                callbacksWithAutoCloser,
                useAutoMigrations,
                journalMode,
                queryExecutor,
                transactionExecutor,
                useMultiInstanceInvalidation,
                multiProcessEnabled,
                typeConverters,
                autoMigrationSpecs,
                additionalSpecs,
                allowDropTable
        );

        // The factory's result is cast to OpenHelper and may be null, which the WAL step below
        // checks for.
        database = (OpenHelper) factory.apply(newConfig);

        openHelper = new DriverConnections(new TaggedHolder(database), config.name == null ? ":memory:" : config.name, loggerFactory);

        boolean useWAL = journalMode == JournalMode.WRITE_AHEAD_LOGGING;

        if (database != null) {
            database.setWriteAheadLoggingEnabled(useWAL);
        }
    }
}
