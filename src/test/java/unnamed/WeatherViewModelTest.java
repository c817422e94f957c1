/*
 * Builds WeatherViewModel from plain Java lambdas for each controller query, so the model's loads
 * complete at once, then drives it through the Robolectric main looper. The conflict list is live
 * state: resolve clears it, so the reload after a resolution finds no conflicts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.prilerel.feature.settings.ConflictResolution;
import io.prilerel.feature.settings.SyncSwitchState;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's settings model: its reload of every state (CoroutineTask kind 6) and a conflict
 * resolved (kind 5), with the controller's queries as plain functions.
 */
@RunWith(RobolectricTestRunner.class)
public final class WeatherViewModelTest {
    private final List<ConflictEntry> conflicts = new ArrayList<>(Collections.singletonList(
            new ConflictEntry("uid-1", "Ada", "edited", false, false, false)));
    private final List<Pair<String, ConflictResolution>> resolved = new ArrayList<>();

    /**
     * A suspend function of no arguments as Java sees it: the only parameter is the continuation,
     * and returning the value directly means it completed without suspending.
     */
    private static Function1 query(Object value) {
        return continuation -> value;
    }

    /**
     * Ignores its one argument and returns Unit.
     */
    private static Function1 none() {
        return value -> Unit.INSTANCE;
    }

    /**
     * A suspend function of one argument that does nothing and completes at once.
     */
    private static Function2 consume() {
        return (value, continuation) -> Unit.INSTANCE;
    }

    private WeatherViewModel model() {
        // Records each resolution and empties the conflicts, so the next conflict query returns an
        // empty list.
        Function3<String, ConflictResolution, Object, Object> resolve = (id, side, continuation) -> {
            resolved.add(new Pair<>(id, side));
            conflicts.clear();
            return Unit.INSTANCE;
        };
        // Hands out a copy on each call, so clearing conflicts later does not change a list the
        // model already holds.
        Function1 conflictList = continuation -> new ArrayList<>(conflicts);
        return new WeatherViewModel(query(new SyncSuccess("synced")), query(new SyncSuccess("signed out")),
                query(new ContactCounts(3, 1)), query(Collections.emptyList()),
                query(new VerificationStatus(1L, null, 2, 2L)), none(), query(new OutboxCounts(2, 1)),
                query(Collections.emptyList()), conflictList, query(Collections.emptyList()), consume(),
                consume(), query(Collections.emptyList()), query(Collections.emptyList()),
                consume(), resolve, query(Collections.emptyList()), query(true), none(),
                query(new SyncSwitchState(true, true)), none(), null, query(new AdvisoryState(5L, Collections.emptyList(), true)),
                query(null), query(null), none(), query(Unit.INSTANCE), 12L);
    }

    /**
     * Polls for up to five seconds, running whatever is queued on the main looper on each pass,
     * and fails with "timed out" after that.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void firstLoadFillsEveryState() throws InterruptedException {
        WeatherViewModel model = model();
        // Waits on theme's enabled flag before reading the other states, which the assertions
        // expect filled by then.
        waitFor(() -> model.theme.getValue().enabled);
        assertEquals(new ContactCounts(3, 1), model.getSelectedLocation().getValue());
        assertEquals(new OutboxCounts(2, 1), model.getScrollState().getValue());
        // The one conflict from the field above.
        assertEquals(1, model.getSearchState().getValue().size());
        assertEquals(new SyncSwitchState(true, true), model.unitSystem.getValue());
        assertEquals(true, model.getHasPermission().getValue());
    }

    @Test
    public void resolvingTheLastConflictReloadsAndHidesTheList() throws InterruptedException {
        WeatherViewModel model = model();
        waitFor(() -> model.theme.getValue().enabled);
        // Set so the test can see the model turn it off once the list empties.
        model.isExpanded.setValue(true);
        Pair<String, ConflictResolution> request = new Pair<>("uid-1", ConflictResolution.KEEP_LOCAL);
        // Kind 5 carries the uid and side as its request; the wait below needs both an empty
        // conflict list and isExpanded cleared.
        AsyncRunner.launch(model.viewModelScope, null, null, new CoroutineTask(model, request, null, (byte) 5), 3);
        waitFor(() -> model.getSearchState().getValue().isEmpty() && !model.isExpanded.getValue());
        // resolve ran exactly once, with the request's uid and side.
        assertEquals(Collections.singletonList(request), resolved);
        assertFalse(model.isExpanded.getValue());
    }
}
