/*
 * Checks the contacts-access help screen as reached from the main screen. A ResolveInfo is
 * registered for the contacts-list VIEW intent only. The help screen is then built from the intent
 * the main screen starts, and its open button must start exactly that VIEW intent, which shows the
 * screen passed over the candidate that does not resolve.
 */
package io.prilerel.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.ContactsContract;

import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.prilerel.app.MainActivity;
import unnamed.UiNode;

/** The help screen opened from the main screen with a kind offers the first candidate that resolves, and starts it. */
@RunWith(RobolectricTestRunner.class)
public final class ContactsAccessActivityTest {
    @Test
    public void opensTheFirstCandidateThatResolves() {
        // Only the second candidate of kind 0 (after the contacts app's launcher) resolves.
        Intent contacts = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
        // Robolectric's package manager resolves an intent only after a ResolveInfo is added for
        // it; without one, nothing would be offered.
        ResolveInfo resolved = new ResolveInfo();
        resolved.activityInfo = new ActivityInfo();
        resolved.activityInfo.packageName = "org.example.contacts";
        resolved.activityInfo.name = "org.example.contacts.List";
        resolved.nonLocalizedLabel = "Contacts";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(contacts, resolved);

        // From the main screen's link (with no account the login opens first).
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Discards the login start so that the next getNextStartedActivity returns the help
        // screen's intent.
        shadowOf(main).getNextStartedActivity();
        main.composition.root.find("Show Proton contacts").click();
        Intent start = shadowOf(main).getNextStartedActivity();
        ContactsAccessActivity activity = Robolectric.buildActivity(ContactsAccessActivity.class, start).setup().get();
        UiNode root = activity.composition.root;
        // dump() is the failure message, so a missing node prints the whole tree.
        assertNotNull(root.dump(), root.find("Show Proton contacts"));

        root.find("Open Contacts").click();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, started.getData());
    }
}
