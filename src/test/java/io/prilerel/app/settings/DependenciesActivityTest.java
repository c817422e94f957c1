package io.prilerel.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import io.prilerel.app.MainActivity;
import io.prilerel.app.auth.LoginActivity;
import io.prilerel.stub.osv.OsvStandInServer;

import java.util.Collections;
import java.util.concurrent.Callable;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ColorScheme;
import unnamed.OsvClient;
import unnamed.UiNode;

/**
 * The dependencies screen lists the bundled libraries; with the advisory check on, "check now" asks
 * the stand-in OSV server, shows its advisories and posts 9005 for new ones only; muting one hides it.
 * The login's security notice and the main screen opens it, and its setting schedules the check and, turned off, cancels it and
 * clears the stored result.
 */
@RunWith(RobolectricTestRunner.class)
public final class DependenciesActivityTest {
    private static final String ADVISORY = "org.jetbrains.kotlin:kotlin-stdlib: OSV-TEST-1 Stdlib reads past its buffer";
    private final OsvStandInServer server = new OsvStandInServer();

    @Before
    public void setUp() {
        server.addAdvisory("OSV-TEST-1", "org.jetbrains.kotlin:kotlin-stdlib", Collections.singleton("2.2.20"),
                "Stdlib reads past its buffer", "high", Collections.emptyList(), "Maven");
        server.start();
        System.setProperty(OsvClient.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(OsvClient.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void checkNowShowsNewAdvisoriesOnceAndMutingHidesOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.getSharedPreferences("prilerel_user_prefs", Context.MODE_PRIVATE).edit().putBoolean("advisory_check_enabled", true).apply();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        DependenciesActivity activity = Robolectric.buildActivity(DependenciesActivity.class).setup().get();
        assertNotNull(activity.composition.root.dump(), activity.composition.root.find("org.jetbrains.kotlin:kotlin-stdlib 2.2.20"));
        // The bundled audit is clean: its badge's dot is filled in the accent colour.
        String cleanDot = "background[" + ColorScheme.DEFAULT.accentColor + "]";
        assertEquals(1, activity.composition.root.findAll(node -> node.modifier.toString().contains(cleanDot)).size());

        checkNow(activity);
        assertNotNull(activity.composition.root.dump(), activity.composition.root.find(ADVISORY));
        assertNotNull(shadowOf(notifications).getNotification(9005));
        notifications.cancelAll();
        checkNow(activity);
        assertNull(shadowOf(notifications).getNotification(9005));

        // The login's security notice shows while an advisory is open, and opens this screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.composition.root.find("Security notice: bundled libraries have open advisories").click();
        assertEquals(DependenciesActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        UiNode root = activity.composition.root;
        root.findAll(node -> UiNode.CHECKBOX.equals(node.kind)).get(0).toggle();
        assertNull(activity.composition.root.dump(), activity.composition.root.find(ADVISORY));
    }

    @Test
    public void theMainScreenOpensItAndTurningTheCheckOffCancelsItAndClearsTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        SharedPreferences prefs = app.getSharedPreferences("prilerel_user_prefs", Context.MODE_PRIVATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity();
        main.composition.root.find("Bundled libraries and advisories").click();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DependenciesActivity.class.getName(), open.getComponent().getClassName());

        // The setting is applied on the view model's work threads. The model's first load publishes
        // the stored setting, so the switch is turned on after that load, as a user would.
        WorkManager work = WorkManager.getInstance(app);
        Job model = JobKt.getJob(main.syncController.getSyncState().viewModelScope.getCoroutineContext());
        await(() -> {
            for (Job child : SequencesKt.asIterable(model.getChildren())) {
                if (child.isActive()) {
                    return false;
                }
            }
            return true;
        });
        main.composition.root.find("Check for security advisories online").toggle();
        await(() -> !work.getWorkInfosForUniqueWork("io.prilerel.advisory-check").get().isEmpty());
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("io.prilerel.advisory-check").get().get(0).getState());
        checkNow(Robolectric.buildActivity(DependenciesActivity.class, open).setup().get());
        assertNotNull(prefs.getString("advisory_result_json", null));

        // The switch shows the new setting once the main screen has recomposed.
        await(() -> main.composition.root.find("Check for security advisories online").checked);
        assertTrue(main.composition.root.dump(), main.composition.root.find("Check for security advisories online").checked);
        main.composition.root.find("Check for security advisories online").toggle();
        await(() -> prefs.getString("advisory_result_json", null) == null);
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork("io.prilerel.advisory-check").get().get(0).getState());
        assertNull(prefs.getString("advisory_result_json", null));
    }

    // "Check now" runs on the main thread's scope while OsvClient waits on its own threads.
    private static void checkNow(DependenciesActivity activity) throws Exception {
        activity.composition.root.find("Check now").click();
        await(() -> !(Boolean) activity.loadingState.getValue());
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
