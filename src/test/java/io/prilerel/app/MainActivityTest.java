/*
 * Robolectric tests of MainActivity's start-up paths. With no account, the login starts once; a
 * cancelled login waits for the Sign in button, and a successful one leads to the account being
 * shown. A contacts permission refused for good turns the permission button into a way to the app
 * settings. Each test builds the activity through setup() and reads started activities from its
 * shadow.
 */
package io.prilerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.PermissionStatus;

/** The launcher: the login with no account (again from Sign in, and the account shown once signed in), the contacts permission request and its dead end. */
@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
    @Test
    public void withNoAccountTheLoginOpensOnce() throws InterruptedException {
        // Set up before the activity is built, so any WorkManager use during setup gets the test
        // instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        // setup() drives create, start and resume, which is where the login is started.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent login = shadow.getNextStartedActivity();
        assertEquals("io.prilerel.app.auth.LoginActivity", login.getComponent().getClassName());
        // A further refresh must not start a second login while the first one is open.
        activity.refresh();
        assertEquals(null, shadow.getNextStartedActivity());
        // A cancelled login is not reopened by itself, but the screen's Sign in button opens it again.
        shadow.receiveResult(login, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadow.getNextStartedActivity());
        // find matches a node by its text, and click runs that node's handler.
        activity.composition.root.find("Sign in").click();
        login = shadow.getNextStartedActivity();
        assertEquals("io.prilerel.app.auth.LoginActivity", login.getComponent().getClassName());
        // Signed in, the screen shows the account.
        shadowOf(AccountManager.get(activity)).addAccount(new Account("ada@proton.test", "io.prilerel.account"));
        shadow.receiveResult(login, Activity.RESULT_OK, null);
        // Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper so posted work
        // runs. The loop ends early once the text appears.
        for (int i = 0; i < 250 && activity.composition.root.find("Signed in as ada@proton.test") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The tree dump serves as the failure message.
        assertNotNull(activity.composition.root.dump(), activity.composition.root.find("Signed in as ada@proton.test"));
    }

    @Test
    public void aPermissionDeniedForGoodOpensTheAppSettings() {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Takes the login started at launch, so the next started activity is the one the settings
        // button opens.
        shadow.getNextStartedActivity();
        activity.composition.root.find("Allow access").click();
        // The request Robolectric recorded supplies the code and the permissions to answer with.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Before any answer arrives, the status reads DENIED.
        assertEquals(PermissionStatus.DENIED, activity.contactsPermissionStatus());
        int denied = PackageManager.PERMISSION_DENIED;
        // Answering with denials moves the status from DENIED to PERMANENTLY_DENIED and replaces
        // the request button with Open app settings.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] { denied, denied });
        assertEquals(PermissionStatus.PERMANENTLY_DENIED, activity.contactsPermissionStatus());
        activity.composition.root.find("Open app settings").click();
        Intent settings = shadow.getNextStartedActivity();
        // The settings intent must carry the app details action and a package: URI naming the app.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:io.prilerel", settings.getDataString());
    }
}
