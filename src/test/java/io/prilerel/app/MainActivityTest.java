package io.prilerel.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.PermissionStatus;

/** The launcher: the login with no account, the contacts permission request and its dead end. */
@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
    @Test
    public void withNoAccountTheLoginOpensOnce() {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("io.prilerel.app.auth.LoginActivity", shadow.getNextStartedActivity().getComponent().getClassName());
        activity.refresh();
        assertEquals(null, shadow.getNextStartedActivity());
    }

    @Test
    public void aPermissionDeniedForGoodOpensTheAppSettings() {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        shadow.getNextStartedActivity();
        activity.composition.root.find("Allow access").click();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(PermissionStatus.DENIED, activity.contactsPermissionStatus());
        int denied = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] { denied, denied });
        assertEquals(PermissionStatus.PERMANENTLY_DENIED, activity.contactsPermissionStatus());
        activity.composition.root.find("Open app settings").click();
        Intent settings = shadow.getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:io.prilerel", settings.getDataString());
    }
}
