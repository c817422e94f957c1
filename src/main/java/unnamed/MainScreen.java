/*
 * Static helpers MainActivity calls around the settings screen; they keep no state of their own.
 * show builds a new controller on every call. resume and pause bracket a status listener whose
 * handle lives in the controller's AccountStateFlow, and load starts a reload of the settings
 * model.
 */
package unnamed;

import android.content.ContentResolver;

import io.prilerel.app.MainActivity;

/**
 * What MainActivity does with the main screen once the screen's classes build: it makes the
 * AccountSyncController (its config is the activity's loadState, ActionDispatcher 23), shows the
 * screen over the controller's settings model, follows the account's sync status while resumed
 * (as LinkedImportActivity does) and reloads the model's states.
 */
public final class MainScreen {
    private MainScreen() {
    }

    /** Builds the controller and shows the screen; MainActivity keeps the controller. */
    public static AccountSyncController show(MainActivity activity) {
        AccountSyncController controller = new AccountSyncController(activity,
                new ActionDispatcher(0, activity, MainActivity.class, "loadState", "loadState()Ljava/lang/Object;", 0, (byte) 23));
        // SwitchLambda 23 composes SettingsComposables.renderSettings over the controller's model.
        ContentHost.setContent(activity, new SwitchLambda(new SettingsSupplier(controller, (byte) 7), (byte) 23));
        return controller;
    }

    /** Reads the sync status now and follows it: 6 = SYNC_OBSERVER_TYPE_PENDING | SYNC_OBSERVER_TYPE_ACTIVE. */
    public static void resume(AccountSyncController controller) {
        AccountStateFlow observer = controller.getAccountState();
        // refresh runs first, so the status is current even before any change reaches the
        // listener.
        observer.refresh();
        // The null check means a second resume without a pause adds no second listener.
        if (observer.statusHandle == null) {
            observer.statusHandle = ContentResolver.addStatusChangeListener(6, new AccountStatusObserver(observer));
        }
    }

    public static void pause(AccountSyncController controller) {
        AccountStateFlow observer = controller.getAccountState();
        if (observer.statusHandle != null) {
            ContentResolver.removeStatusChangeListener(observer.statusHandle);
        }
        // The handle is cleared in both cases, so the next resume always registers afresh.
        observer.statusHandle = null;
    }

    /** MainActivity.loadState: reloads every state of the settings model; returns the reload's Job. */
    public static Object load(AccountSyncController controller) {
        WeatherViewModel model = controller.getSyncState();
        // The reload runs in the model's viewModelScope, not a scope of this call; the launched
        // Job is returned as the loadState result.
        return AsyncRunner.launch(model.viewModelScope, null, null, new RefreshTask(model, null, (byte) 10), 3);
    }
}
