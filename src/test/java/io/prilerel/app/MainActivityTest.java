package io.prilerel.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The launcher with no account opens the login, once. */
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
}
