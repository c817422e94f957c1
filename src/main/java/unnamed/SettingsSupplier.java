/*
 * A zero-argument function whose id picks one action tied to an AccountSyncController's activity.
 * Depending on id, it creates a client object, a PrefsStore or a Room database; starts an in-app
 * or system screen; assembles a WeatherViewModel from references to controller methods; checks for
 * an active network; or reads a stored timestamp. The branches that launch screens return Unit,
 * and the others return the object or value they produce. Each call builds a fresh result; nothing
 * here is cached.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import io.prilerel.app.MainActivity;
import io.prilerel.app.settings.DeGoogledRomsActivity;
import io.prilerel.app.settings.DependenciesActivity;
import io.prilerel.app.settings.LinkedImportActivity;
import io.prilerel.core.storage.db.PrilerelDatabase;

import java.util.Objects;

public final class SettingsSupplier implements Function0 {
    public final byte id;
    public final AccountSyncController controller;

    public SettingsSupplier(AccountSyncController controller, byte id) {
        this.id = id;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // Built from the application context, not the activity. requireNonNull throws
                // NullPointerException if that context is null.
                return new ProtonClient(Objects.requireNonNull(this.controller.activity.getApplicationContext()));
            }
            case 1: {
                // Starts an in-app activity directly on the activity with an explicit intent.
                this.controller.activity.startActivity(new Intent(this.controller.activity, DeGoogledRomsActivity.class));
                return Unit.INSTANCE;
            }
            case 2: {
                this.controller.activity.startActivity(new Intent(this.controller.activity, DependenciesActivity.class));
                return Unit.INSTANCE;
            }
            case 3: {
                MainActivity activity = this.controller.activity;
                // Opens an external address with a VIEW intent. The launch goes through
                // CoroutineUtils.startActivitySafely rather than calling startActivity directly.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://code.example/prilerel"));
                CoroutineUtils.startActivitySafely(activity, intent);
                return Unit.INSTANCE;
            }
            case 4: {
                Context context = this.controller.activity;
                // Opens the system sync settings screen, also through startActivitySafely.
                Intent intent = new Intent("android.settings.SYNC_SETTINGS");
                CoroutineUtils.startActivitySafely(context, intent);
                return Unit.INSTANCE;
            }
            case 5: {
                return new PrefsStore(Objects.requireNonNull(this.controller.activity.getApplicationContext()));
            }
            case 6: {
                Context context = this.controller.activity.getApplicationContext();
                Context context2 = context.getApplicationContext();
                // Builds a Room database from the application context under a fixed file name.
                // Every call to this branch builds a new instance.
                RoomDatabase.Builder roomBuilder = Room.databaseBuilder(context2, PrilerelDatabase.class, "prilerel.db");
                // The migrations step from version 1 up to 7 one version at a time. Opening a
                // database at a version with no path to the current schema makes Room fail, so
                // each schema bump needs a new migration added here.
                roomBuilder.addMigrations(PrilerelDatabase.MIGRATION_1_2, PrilerelDatabase.MIGRATION_2_3, PrilerelDatabase.MIGRATION_3_4, PrilerelDatabase.MIGRATION_4_5, PrilerelDatabase.MIGRATION_5_6, PrilerelDatabase.MIGRATION_6_7);
                return (PrilerelDatabase) roomBuilder.build();
            }
            case 7: {
                AccountSyncController owner = this.controller;
                // Each of these wrappers is bound to owner and names one controller method with
                // its JVM signature. The trailing byte differs between entries built from the same
                // wrapper class.
                SuspendMethodRef syncNow = new SuspendMethodRef(1, owner, AccountSyncController.class, "performSyncNow", "performSyncNow(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 26);
                SuspendMethodRef signOut = new SuspendMethodRef(1, owner, AccountSyncController.class, "performSignOut", "performSignOut(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 28);
                SuspendMethodRef verificationStats = new SuspendMethodRef(1, owner, AccountSyncController.class, "queryVerificationStats", "queryVerificationStats(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 29);
                AdaptedFunction unverifiedContacts = new AdaptedFunction(1, owner, AccountSyncController.class, "queryUnverifiedContacts", "queryUnverifiedContacts(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 0);
                AdaptedFunction lastSync = new AdaptedFunction(1, owner, AccountSyncController.class, "queryLastSync", "queryLastSync(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 1);
                AdaptedFunction openContact = new AdaptedFunction(1, owner, AccountSyncController.class, "openContactInSystem", "openContactInSystem(J)V", 0, (byte) 2);
                AdaptedFunction outboxStats = new AdaptedFunction(1, owner, AccountSyncController.class, "queryOutboxStats", "queryOutboxStats(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 3);
                AdaptedFunction pendingDeletes = new AdaptedFunction(1, owner, AccountSyncController.class, "queryPendingDeletes", "queryPendingDeletes(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 4);
                AdaptedFunction conflicts = new AdaptedFunction(1, owner, AccountSyncController.class, "queryConflicts", "queryConflicts(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 5);
                SuspendMethodRef quarantinedChanges = new SuspendMethodRef(1, owner, AccountSyncController.class, "queryQuarantinedChanges", "queryQuarantinedChanges(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 23);
                // Wrappers of this kind take owner plus a null second argument and a byte that
                // tells the instances apart.
                SyncFlowFunction firstSyncFlow = new SyncFlowFunction(owner, null, (byte) 0);
                SyncFlowFunction secondSyncFlow = new SyncFlowFunction(owner, null, (byte) 1);
                SuspendMethodRef adjustedContacts = new SuspendMethodRef(1, owner, AccountSyncController.class, "queryAdjustedContacts", "queryAdjustedContacts(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 24);
                DispatchingSuspendLambda dispatchLambda = new DispatchingSuspendLambda(owner, null, (byte) 5);
                MethodRef cancelDelete = new MethodRef(2, owner, AccountSyncController.class, "cancelPendingDelete", "cancelPendingDelete(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 10);
                ImportManyMethodRef resolveConflict = new ImportManyMethodRef(3, owner, AccountSyncController.class, "resolveConflict", "resolveConflict(Ljava/lang/String;Lio/prilerel/feature/settings/ConflictResolution;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 4);
                SyncActionFunction firstSyncAction = new SyncActionFunction(owner, null, (byte) 0);
                SyncActionFunction secondSyncAction = new SyncActionFunction(owner, null, (byte) 1);
                SuspendMethodRef syncIntervalChanged = new SuspendMethodRef(1, owner, AccountSyncController.class, "handleSyncIntervalChanged", "handleSyncIntervalChanged(J)V", 0, (byte) 25);
                SyncQueryFunction syncSwitch = new SyncQueryFunction(1, owner, AccountSyncController.class, "querySyncSwitch", "querySyncSwitch()Lio/prilerel/feature/settings/SyncSwitchState;", 4, (byte) 1);
                SuspendMethodRef setSyncEnabled = new SuspendMethodRef(1, owner, AccountSyncController.class, "setSyncEnabled", "setSyncEnabled(Z)V", 0, (byte) 27);
                SyncQueryFunction syncProgress = new SyncQueryFunction(1, owner, AccountSyncController.class, "querySyncProgress", "querySyncProgress()Lio/prilerel/feature/settings/SyncProgress;", 4, (byte) 2);
                SyncActionFunction thirdSyncAction = new SyncActionFunction(owner, null, (byte) 2);
                SyncActionFunction fourthSyncAction = new SyncActionFunction(owner, null, (byte) 3);
                SyncActionFunction fifthSyncAction = new SyncActionFunction(owner, null, (byte) 4);
                ContinuationTask continuationTask = new ContinuationTask(owner, null, (byte) 12);
                SyncTaskFunction syncTask = new SyncTaskFunction(owner, null, (byte) 2);
                // The sync interval in hours, taken from the controller's preferences and
                // defaulting to 12 when the key is absent.
                long syncIntervalHours = owner.getSettings().prefs.getLong("sync_interval_hours", 12L);
                // The view model takes its arguments by position, so reordering these values
                // changes which callback fills which parameter.
                return new WeatherViewModel(syncNow, signOut, verificationStats, unverifiedContacts, lastSync, openContact, outboxStats, pendingDeletes, conflicts, quarantinedChanges, firstSyncFlow, secondSyncFlow, adjustedContacts, dispatchLambda, cancelDelete, resolveConflict, firstSyncAction, secondSyncAction, syncIntervalChanged, syncSwitch, setSyncEnabled, syncProgress, thirdSyncAction, fourthSyncAction, fifthSyncAction, continuationTask, syncTask, syncIntervalHours);
            }
            case 8: {
                ConnectivityManager connectivityManager = this.controller.activity.getSystemService(ConnectivityManager.class);
                // Returns true only when a ConnectivityManager is available and reports an active
                // network. A missing manager counts as no network.
                Network network = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
                return network != null;
            }
            case 9: {
                // Returns 0 when this preference has never been written.
                return this.controller.getSettings().prefs.getLong("sync_requested_at", 0L);
            }
            default: {
                // Any id not matched above, including values above 9 and negative bytes, starts
                // the import activity.
                this.controller.activity.startActivity(new Intent(this.controller.activity, LinkedImportActivity.class));
                return Unit.INSTANCE;
            }
        }
    }
}
