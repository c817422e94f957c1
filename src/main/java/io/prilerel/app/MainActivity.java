/*
 * The main screen's activity: on create it schedules the periodic sync, shows the screen through
 * MainScreen and keeps the returned controller, which is resumed and paused along with the
 * activity. refresh asks AccountManager for an account of the app's type, passes the answer to
 * openLoginIfNeeded and recomposes; it runs on create, after the login returns and after each
 * permission answer. loadState reloads the controller's states after the login and on every resume
 * but the first. contactsPermissionStatus combines both contacts permissions with
 * permissionAnswered to tell a plain denial from one the system will no longer ask about.
 */
package io.prilerel.app;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

import io.prilerel.app.sync.PeriodicSyncWorker;

import unnamed.AccountSyncController;
import unnamed.AppHelpers;
import unnamed.BaseActivity;
import unnamed.ContinuationTaskKt;
import unnamed.MainScreen;
import unnamed.PermissionStatus;

/**
 * The launcher: the main screen. With no account it opens the login once; the contacts permission
 * is asked for through permissionLauncher, or, once the system no longer asks, on the app's
 * settings page.
 */
public final class MainActivity extends BaseActivity {
    public static final int stateFlags = 0;
    /** Set before the login is launched, so the login opens once however often it is asked for while it is open. */
    public boolean loginLaunched;
    public boolean humanVerificationStarted;
    /** Whether the user has answered a contacts permission request; until then none is permanently denied. */
    public boolean permissionAnswered;
    /** Set at the first onResume: the model's own first load covers that one, so only later resumes reload. */
    public boolean resumedBefore;
    /**
     * Its callback runs when the login activity returns, whatever its result code, so a cancelled
     * login is handled the same way as a completed one.
     */
    public final ActivityResultLauncher<Intent> loginLauncher;
    /**
     * Asks for both contacts permissions at once; the callback ignores the granted map and reads
     * the status again through refresh.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;
    /** The main screen's controller, made in onCreate (MainScreen.show). */
    public AccountSyncController syncController;

    /** The launchers are registered as the object is constructed, before onCreate runs. */
    public MainActivity() {
        // Back from the login the screen reads the account and its states again; the guard is lifted
        // after that, so a cancelled login is not reopened at once while the Sign in button opens it again.
        this.loginLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            refresh();
            loadState();
            this.loginLaunched = false;
        });
        this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> granted) -> {
            this.permissionAnswered = true;
            refresh();
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's start schedules the periodic sync at the stored interval.
        PeriodicSyncWorker.Companion.schedule(this);
        // It also posts the bundled audit's vulnerability notice (9004), once per version while the audit is open.
        AppHelpers.showVulnerabilityNotice(this);
        // Made before refresh, since a login opened from refresh comes back through loadState,
        // which needs this controller.
        this.syncController = MainScreen.show(this);
        refresh();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with MainScreen.pause in onPause, so the controller runs only while the screen is
        // in front.
        MainScreen.resume(this.syncController);
        // What changed while the screen was away (a sync, Android's sync settings) shows on return.
        if (this.resumedBefore) {
            loadState();
        }
        // Set after the check, so the resume that follows onCreate skips the reload and every
        // later resume performs it.
        this.resumedBefore = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        MainScreen.pause(this.syncController);
    }

    /** Reloads the screen's states (ActionDispatcher 23, the controller's config). */
    public final Object loadState() {
        return MainScreen.load(this.syncController);
    }

    /** Reads the account again: with none, the login opens (once, ContinuationTask.kt's openLoginIfNeeded). */
    public final void refresh() {
        // Only accounts of this type count; an empty array means the app has no account, whatever
        // other accounts the device holds.
        boolean noAccount = AccountManager.get(this).getAccountsByType("io.prilerel.account").length == 0;
        ContinuationTaskKt.openLoginIfNeeded(this, noAccount);
        // The composition can still be null, so recomposition is asked for only once one exists.
        if (this.composition != null) {
            this.composition.recompose();
        }
    }

    public final PermissionStatus contactsPermissionStatus() {
        // 0 is PackageManager.PERMISSION_GRANTED; both permissions must be held, so holding only
        // READ_CONTACTS still reports a denial.
        boolean granted = checkSelfPermission("android.permission.READ_CONTACTS") == 0
                && checkSelfPermission("android.permission.WRITE_CONTACTS") == 0;
        if (granted) {
            return PermissionStatus.GRANTED;
        }
        // After an answered request the system shows no rationale only when it will not ask again.
        boolean rationale = shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")
                || shouldShowRequestPermissionRationale("android.permission.WRITE_CONTACTS");
        // Before any answer the system shows no rationale either, so without permissionAnswered a
        // first launch would read as PERMANENTLY_DENIED; with the flag it reads DENIED, and it
        // turns permanent only after a refused request that leaves no rationale.
        return this.permissionAnswered && !rationale ? PermissionStatus.PERMANENTLY_DENIED : PermissionStatus.DENIED;
    }
}
