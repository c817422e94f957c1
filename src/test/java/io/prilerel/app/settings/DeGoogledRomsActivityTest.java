/*
 * Each screen is built from the intent the previous one started, so the test follows the real
 * navigation rather than writing intents by hand. The link is checked through the VIEW intent it
 * starts, and the back button through isFinishing.
 */
package io.prilerel.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.UiNode;

/**
 * The guidance screen opens from the contacts-access help, shows its text, opens a link's URL in the
 * browser, and goes back.
 */
@RunWith(RobolectricTestRunner.class)
public final class DeGoogledRomsActivityTest {
    @Test
    public void linkOpensItsUrlAndBackFinishes() {
        // Built without an intent; the help screen needs no extras to offer this link.
        ContactsAccessActivity help = Robolectric.buildActivity(ContactsAccessActivity.class).setup().get();
        help.composition.root.find("Phones without Google services").click();
        Intent open = shadowOf(help).getNextStartedActivity();
        DeGoogledRomsActivity activity = Robolectric.buildActivity(DeGoogledRomsActivity.class, open).setup().get();
        UiNode root = activity.composition.root;
        // dump() as the message prints the whole tree if the title is missing.
        assertNotNull(root.dump(), root.find("Phones without Google services"));

        root.find("Project page").click();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://code.example/prilerel", started.getDataString());

        root.find("Back").click();
        assertTrue(activity.isFinishing());
    }
}
