/*
 * Builds the main settings screen in Compose: renderSettings collects every state flow of the view
 * model, wraps the values in remembered states and hands them to two SettingsScreenContent
 * objects, the sync card and the list item. The list item calls back into the render methods here,
 * and sections builds section bodies that read the model again each time they compose. Buttons
 * launch model coroutines through CoroutineTask or method-reference dispatchers. Every helper must
 * run inside composition, because each consumes composition locals, remembers state or emits
 * composables.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;

import io.prilerel.app.MainActivity;
import io.prilerel.app.R;
import io.prilerel.app.settings.ContactsAccessActivity;
import io.prilerel.feature.settings.ConflictResolution;
import io.prilerel.feature.settings.SyncInterval;
import io.prilerel.feature.settings.SyncProgress;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Date;
import java.util.List;

/**
 * The main screen's composables: the screen itself (renderSettings, over the settings model the
 * AccountSyncController builds), and the parts its sync card (SettingsScreenContent mode 0) and
 * settings list item (mode 1) call.
 */
public final class SettingsComposables {
    private SettingsComposables() {
    }

    /**
     * The main screen: a list whose one item is the settings list item, headed by the
     * contacts-permission card and the sync card, then the sync dialogs. supplier is the
     * controller's model factory (SettingsSupplier 7); the screen reads the controller's model.
     */
    public static void renderSettings(SettingsSupplier supplier, Composer composer, int changed) {
        // The cast assumes the runtime composer implementation; composition locals and remembered
        // slots are read through it.
        ComposerImpl impl = (ComposerImpl) composer;
        AccountSyncController controller = supplier.controller;
        MainActivity activity = controller.activity;
        WeatherViewModel vm = controller.getSyncState();
        Context context = (Context) impl.consume(AndroidLocals.context);
        // Every flow the screen shows is collected, so a new value composes the screen again.
        ReadableState result = SnapshotStateKt.collectAsState(vm.getForecastState(), impl);
        ReadableState status = SnapshotStateKt.collectAsState(vm.getLastError(), impl);
        ReadableState outbox = SnapshotStateKt.collectAsState(vm.getScrollState(), impl);
        ReadableState conflicts = SnapshotStateKt.collectAsState(vm.getSearchState(), impl);
        ReadableState progress = SnapshotStateKt.collectAsState(vm.getAlertState(), impl);
        ReadableState refreshing = SnapshotStateKt.collectAsState(vm.isRefreshing, impl);
        ReadableState syncing = SnapshotStateKt.collectAsState(vm.isSyncing(), impl);
        ReadableState busy = SnapshotStateKt.collectAsState(vm.isLoading, impl);
        ReadableState attention = SnapshotStateKt.collectAsState(vm.getHasPermission(), impl);
        ReadableState syncSwitch = SnapshotStateKt.collectAsState(vm.unitSystem, impl);
        ReadableState interval = SnapshotStateKt.collectAsState(vm.updateInterval, impl);
        // Discarding the result still subscribes, so a change to map, selection, tab or theme
        // state recomposes the screen, and the section bodies, which read those flows' values
        // directly, draw the new values.
        SnapshotStateKt.collectAsState(vm.getMapState(), impl);
        SnapshotStateKt.collectAsState(vm.getSelectionState(), impl);
        SnapshotStateKt.collectAsState(vm.getTabState(), impl);
        SnapshotStateKt.collectAsState(vm.theme, impl);

        // Unboxing throws if the flow holds null; the running flag picks both the header's run
        // state and its title string.
        boolean running = (Boolean) refreshing.getValue();
        ComponentAdapter header = new ComponentAdapter(running ? SyncRunState.RUNNING : SyncRunState.IDLE,
                context.getString(running ? R.string.sync_card_title_running : R.string.sync_card_title_idle));
        Object lastResult = result.getValue();
        // Only a SyncResult is passed on; any other value of the forecast state becomes null for
        // the card.
        Settable message = (Settable) SnapshotStateKt.rememberUpdatedState(lastResult instanceof SyncResult ? lastResult : null, impl);
        // supplierValue casts the result of SettingsSupplier 9 to Long; rememberUpdatedState keeps
        // one state object across recompositions whose value is refreshed on every composition.
        LongSettable requestedAt = (LongSettable) SnapshotStateKt.rememberUpdatedState(supplierValue(controller, 9), impl);
        Settable counts = (Settable) SnapshotStateKt.rememberUpdatedState(outbox.getValue(), impl);
        Settable conflictList = (Settable) SnapshotStateKt.rememberUpdatedState(conflicts.getValue(), impl);
        // The fourth argument is the negation of syncing, so it is true exactly while no sync
        // runs.
        SettingsScreenContent card = new SettingsScreenContent(vm, header, (SyncProgress) progress.getValue(),
                !(Boolean) syncing.getValue(), message, requestedAt, counts, conflictList);

        // head is composed inside the list item: SwitchLambda 12 for the activity first, then the
        // sync card in a column with padding(0, 8).
        Function2 head = (c, f) -> {
            new SwitchLambda(activity, (byte) 12).invoke(c, 0);
            Layouts.column(PaddingModifiers.padding(Modifier.Companion, 0.0F, 8.0F), (c2, f2) -> card.invoke(null, c2, 0), (Composer) c);
            return Unit.INSTANCE;
        };
        // Sections are rebuilt on every composition of the screen, so their lambdas capture the
        // current controller and model.
        SettingsSections sections = sections(controller, vm);
        Settable syncStatus = (Settable) SnapshotStateKt.rememberUpdatedState(status.getValue(), impl);
        Settable error = (Settable) SnapshotStateKt.rememberUpdatedState(attention.getValue(), impl);
        Settable switchState = (Settable) SnapshotStateKt.rememberUpdatedState(syncSwitch.getValue(), impl);
        Settable intervalState = (Settable) SnapshotStateKt.rememberUpdatedState(interval.getValue(), impl);
        SettingsScreenContent item = new SettingsScreenContent(head, vm, (Boolean) busy.getValue(), sections, syncStatus,
                error, switchState, intervalState);
        // The list has a single item, so the header and every section are laid out as one entry of
        // the lazy column.
        LazyLists.column(Sizes.FILL_MAX, scope -> {
            ScopeBuilder.addItem((ScopeBuilder) scope, item);
            return Unit.INSTANCE;
        }, impl);
        // Opened from the human-verification notification: ContactsAccountCoroutine 6 starts the
        // verification with the intent's URL, or records that one was asked for without a URL.
        Object verificationNeeded = impl.rememberedValue();
        if (verificationNeeded == ComposerDefaults.EMPTY) {
            verificationNeeded = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            impl.updateRememberedValue(verificationNeeded);
        }
        // Keyed on activity, so the coroutine starts once and restarts only when the activity
        // instance changes; leaving composition cancels it.
        EffectsKt.LaunchedEffect(activity, new ContactsAccountCoroutine(activity, verificationNeeded, null, (byte) 6), impl);
    }

    /** One row the user taps to run task: the name of the item the task hands on. */
    public static void renderTasks(TaskDispatcher task, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // itemName falls back to String.valueOf for other types, so name is null only when a known
        // item has no name, and that case shows the unnamed-contact string.
        String name = itemName(task.item);
        // The row is always enabled, whatever the enabled flag of the section it appears in.
        button(name != null ? name : string(impl, R.string.unnamed_contact), task, true, impl);
    }

    /** A section's body, its controls enabled (SwitchLambda 4 is its restart lambda). */
    public static void renderSection(SectionState section, Composer composer, int changed) {
        section.content.invoke(true, composer, 0);
    }

    /** One row per item; a tap hands the item to listener. */
    public static void renderSection(List items, Function1 listener, Composer composer, int changed) {
        for (Object item : items) {
            // Each item gets a fresh TaskDispatcher kind 4 binding listener to it, so a tap calls
            // listener with that item; an empty list composes nothing.
            renderTasks(new TaskDispatcher(listener, item, (byte) 4), composer, 0);
        }
    }

    /** An entry's title and detail; a tap hands the entry to listener. */
    public static void renderItem(ListEntry entry, Function1 listener, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // The title button and the detail text are siblings; only the title reacts to taps.
        button(entry.title, new TaskDispatcher(listener, entry, (byte) 4), true, impl);
        text(entry.detail, impl);
    }

    /**
     * The sync card's summary: the last "Sync now" or sign-out result, when the last sync was asked
     * for, the changes still waiting and the conflicts to resolve.
     */
    public static void renderSummary(SyncResult message, long time, Integer count, int listSize, Composer composer,
            int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        Context context = (Context) impl.consume(AndroidLocals.context);
        // message must be non-null and either a SyncFailure or a SyncSuccess, since any other
        // value reaches the SyncSuccess cast below; a success without its own message shows the
        // generic done string.
        if (message instanceof SyncFailure) {
            text(context.getString(R.string.sync_result_failed, ((SyncFailure) message).getCode()), impl);
        } else {
            String done = ((SyncSuccess) message).getMessage();
            text(done != null ? done : context.getString(R.string.sync_result_done), impl);
        }
        // Only a positive time is shown, so 0 hides the requested-at line.
        if (time > 0) {
            text(context.getString(R.string.sync_requested_at, formatTime(context, time)), impl);
        }
        // null and 0 both hide the pending-changes line; 3 shows it with 3.
        if (count != null && count > 0) {
            text(context.getString(R.string.sync_pending_changes, count), impl);
        }
        if (listSize > 0) {
            text(context.getString(R.string.sync_conflicts, listSize), impl);
        }
    }

    /** While the model's conflict list is shown: each conflict, with the side to keep. */
    public static void renderSyncDialogs(WeatherViewModel vm, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // Both flows are collected here, so a change to either recomposes this function and can
        // remove the dialog.
        boolean shown = (Boolean) SnapshotStateKt.collectAsState(vm.isExpanded, impl).getValue();
        List conflicts = (List) SnapshotStateKt.collectAsState(vm.getSearchState(), impl).getValue();
        // An empty list keeps the dialog closed even while isExpanded holds true, so the dialog
        // disappears as soon as the list empties.
        if (!shown || conflicts.isEmpty()) {
            return;
        }
        // The same close dispatcher serves as the dialog's first argument and as the Close
        // button's action, so both end in hideConflicts.
        Function0 close = new ActionDispatcher(0, vm, WeatherViewModel.class, "hideConflicts", "hideConflicts()V", 0, (byte) 1);
        Function2 title = (c, f) -> text(string((Composer) c, R.string.conflicts_title), (Composer) c);
        Function2 rows = (c, f) -> {
            for (Object conflict : conflicts) {
                ConflictEntry entry = (ConflictEntry) conflict;
                text(entry.getName() != null ? entry.getName() : string((Composer) c, R.string.unnamed_contact), (Composer) c);
                if (entry.getReason() != null) {
                    text(entry.getReason(), (Composer) c);
                }
                // Each side's button launches CoroutineTask kind 5 in the model's scope with the
                // pair of getProtonContactId and that side; tapping does not hide the dialog
                // itself.
                button(string((Composer) c, R.string.conflict_keep_local), resolve(vm, entry, ConflictResolution.KEEP_LOCAL), true, (Composer) c);
                button(string((Composer) c, R.string.conflict_keep_remote), resolve(vm, entry, ConflictResolution.KEEP_REMOTE), true, (Composer) c);
            }
            return Unit.INSTANCE;
        };
        Function2 confirm = (c, f) -> button(string((Composer) c, R.string.close), close, true, (Composer) c);
        Dialogs.alertDialog(close, confirm, null, null, title, rows, null, 0L, 0L, 0L, 0L, null, impl, 0, 0);
    }

    public static void renderSectionTitle(int title, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        // title is a string resource id resolved during composition; the text takes the theme's
        // titleStyle from the composition local.
        TextComposables.text(string(impl, title), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, Integer.MAX_VALUE, 1,
                ((Typography) impl.consume(ThemeLocals.typography)).titleStyle, impl, 0, 0, 0);
    }

    /** windowInsetsPadding(insets). */
    public static Modifier withInsets(Modifier modifier, Object insets) {
        return LayoutModifiers.applyInsets(modifier, insets);
    }

    /** WindowInsets.systemBars. */
    public static Object systemInsets(Composer composer) {
        return LayoutModifiers.resolveInsets(composer);
    }

    /**
     * When the account last synced and what needs attention, the button that shows the conflicts
     * while there are any, and the contacts-access help.
     */
    public static void renderSyncStatus(WeatherViewModel vm, VerificationStatus sync, boolean error, boolean enabled,
            ActionDispatcher showConflicts, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        Context context = (Context) impl.consume(AndroidLocals.context);
        // A null sync object reads as never synced, with no attention text.
        Long lastSyncedAt = sync != null ? sync.getLastSyncedAt() : null;
        text(lastSyncedAt != null ? context.getString(R.string.sync_last_synced, formatTime(context, lastSyncedAt))
                : context.getString(R.string.sync_never_synced), impl);
        String attention = sync != null ? sync.getAttention() : null;
        // The status's own attention text wins; the generic needs-attention string shows only when
        // there is none and error is true.
        if (attention != null) {
            text(attention, impl);
        } else if (error) {
            text(context.getString(R.string.sync_needs_attention), impl);
        }
        // Reads the flow's current value directly; recomposition on a change comes from
        // renderSettings collecting the same flow.
        if (!((List) vm.getSearchState().getValue()).isEmpty()) {
            button(string(impl, R.string.conflicts_show), showConflicts, enabled, impl);
        }
        // The contacts-access help, one link per kind (its id is its place in kindsById): synced
        // contacts the contacts app doesn't show, and new ones saved to another account.
        for (Object kind : AccessKind.kindsById) {
            button(string(impl, ((AccessKind) kind).title), () -> {
                // Starting needs only the context and the kind's index; the list is searched when
                // the link is tapped, not during composition.
                ContactsAccessActivity.Companion.start(context, AccessKind.kindsById.indexOf(kind));
                return Unit.INSTANCE;
            }, true, impl);
        }
    }

    /** One choice per interval, the current one marked; OFF turns the automatic sync off. */
    public static void renderIntervalPicker(SyncInterval current, Function1 onPick, boolean enabled, Composer composer,
            int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        Resources resources = (Resources) impl.consume(AndroidLocals.resources);
        for (SyncInterval interval : SyncInterval.values()) {
            // duration is cast to int both to choose the plural form and to fill in the number, so
            // a duration of 6 reads as six hours.
            String label = interval == SyncInterval.OFF ? resources.getString(R.string.sync_interval_off)
                    : resources.getQuantityString(R.plurals.sync_interval_hours, (int) interval.duration, (int) interval.duration);
            Function0 pick = () -> onPick.invoke(interval);
            // The current interval gets a bullet prefix; every choice follows the same enabled
            // flag.
            button(interval == current ? "• " + label : label, pick, enabled, impl);
        }
    }

    /**
     * Like renderSection, invokes the body with enabled true, so controls inside that depend on
     * enabled stay active on this path.
     */
    public static void renderWarning(SectionState section, Composer composer, int changed) {
        section.content.invoke(true, composer, 0);
    }

    public static void renderDataSection(SectionState section, Composer composer, int changed) {
        section.content.invoke(true, composer, 0);
    }

    /**
     * Composes the account body held in sections with enabled true; which rows appear is decided
     * inside that body.
     */
    public static void renderAccountSection(WeatherViewModel vm, SettingsSections sections, Composer composer, int changed) {
        sections.accountSection.content.invoke(true, composer, 0);
    }

    public static void renderAboutSection(WeatherViewModel vm, SettingsSections sections, Composer composer, int changed) {
        sections.aboutSection.content.invoke(true, composer, 0);
    }

    public static void renderDivider(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        Dividers.horizontalDivider(null, 1.0F, ((ColorScheme) impl.consume(ThemeLocals.colorScheme)).dividerColor, impl, 0);
    }

    /** The settings list item's sections, each reading the model's states as it is composed. */
    private static SettingsSections sections(AccountSyncController controller, WeatherViewModel vm) {
        MainActivity activity = controller.activity;
        // Holds a reference to vm.showConflicts; it is stored in SettingsSections and not invoked
        // here.
        ActionDispatcher sync = new ActionDispatcher(0, vm, WeatherViewModel.class, "showConflicts", "showConflicts()V", 0, (byte) 0);
        SectionState warning = section((enabled, c) -> {
            text(string(c, R.string.sync_disabled_warning), c);
            // SettingsSupplier kind 4 is the click handler, and the button follows the section's
            // enabled flag.
            button(string(c, R.string.open_sync_settings), new SettingsSupplier(controller, (byte) 4), enabled, c);
        });
        // openContact passes the item's raw contact id to the model's pressureUnit function; items
        // must be UnverifiedContactItem or the cast fails.
        Function1 openContact = item -> vm.pressureUnit.invoke(((UnverifiedContactItem) item).getAndroidRawContactId());
        // keepContact launches CoroutineTask kind 4 with the pending delete's getProtonId in the
        // model's viewModelScope, so the work does not depend on this composition staying alive.
        Function1 keepContact = item -> AsyncRunner.launch(vm.viewModelScope, null, null,
                new CoroutineTask(vm, ((PendingDelete) item).getProtonId(), null, (byte) 4), 3);
        SectionState data = section((enabled, c) -> {
            // Reads the map and selection values each time the body composes; the pending heading
            // and its rows appear only when that list is non-empty.
            new SettingsSectionContent((List) vm.getMapState().getValue(), openContact, (byte) 0).invoke(c, 0);
            List pendingDeletes = (List) vm.getSelectionState().getValue();
            if (!pendingDeletes.isEmpty()) {
                text(string(c, R.string.pending_changes_heading), c);
                renderSection(pendingDeletes, keepContact, c, 0);
            }
        });
        Function1 setAdvisoryCheck = new AdaptedFunction(1, vm, WeatherViewModel.class, "setAdvisoryCheck", "setAdvisoryCheck(Z)V", 0, (byte) 6);
        SectionState toggle = section((enabled, c) -> {
            // When disabled, a no-op callback replaces the setter so the switch cannot change the
            // setting; the checked value still comes from the theme state's AdvisoryState.
            Interactions.switchRow(R.string.advisory_check_label, 0, c, enabled ? setAdvisoryCheck : value -> Unit.INSTANCE,
                    ((AdvisoryState) vm.theme.getValue()).enabled);
            text(string(c, R.string.advisory_check_description), c);
        });
        SectionState account = section((enabled, c) -> {
            List accounts = (List) vm.getTabState().getValue();
            // An empty account list shows sign-in; otherwise only the first entry is named, even
            // if the list held more.
            if (accounts.isEmpty()) {
                text(string(c, R.string.not_signed_in), c);
                button(string(c, R.string.sign_in),
                        new ActionDispatcher(0, activity, MainActivity.class, "openLogin", "openLogin()V", 0, (byte) 25), enabled, c);
            } else {
                text(((Context) ((ComposerImpl) c).consume(AndroidLocals.context)).getString(R.string.signed_in_as, accounts.get(0)), c);
            }
        });
        SectionState about = section((enabled, c) -> {
            // The dependencies, ROM guidance and project links are always enabled; only the linked
            // import follows the enabled flag.
            button(string(c, R.string.about_dependencies), new SettingsSupplier(controller, (byte) 2), true, c);
            button(string(c, R.string.about_de_googled_roms), new SettingsSupplier(controller, (byte) 1), true, c);
            button(string(c, R.string.about_linked_import), new SettingsSupplier(controller, (byte) 10), enabled, c);
            button(string(c, R.string.about_project),
                    new ActionDispatcher(0, activity, MainActivity.class, "openProjectPage", "openProjectPage()V", 0, (byte) 26), true, c);
        });
        // The argument order must match the SettingsSections constructor, since five of the six
        // share one type and a swap would still compile.
        return new SettingsSections(sync, warning, data, toggle, account, about);
    }

    /** The body of a section: (enabled, composer). */
    private interface SectionBody {
        void render(boolean enabled, Composer composer);
    }

    /**
     * Adapts a two-argument body to the three-argument Function3 that SectionState holds; changed
     * is dropped, enabled is unboxed and Unit returned.
     */
    private static SectionState section(SectionBody body) {
        Function3 content = (enabled, composer, changed) -> {
            body.render((Boolean) enabled, (Composer) composer);
            return Unit.INSTANCE;
        };
        return new SectionState(content);
    }

    /**
     * Built per entry and side during composition; the launch happens only on tap.
     */
    private static Function0 resolve(WeatherViewModel vm, ConflictEntry entry, ConflictResolution side) {
        return () -> AsyncRunner.launch(vm.viewModelScope, null, null,
                new CoroutineTask(vm, new Pair(entry.getProtonContactId(), side), null, (byte) 5), 3);
    }

    /**
     * Known item types give their name, which may be null; anything else gives String.valueOf,
     * which is "null" for a null item.
     */
    private static String itemName(Object item) {
        if (item instanceof UnverifiedContactItem) {
            return ((UnverifiedContactItem) item).getName();
        }
        if (item instanceof PendingDelete) {
            return ((PendingDelete) item).getName();
        }
        return item instanceof ConflictEntry ? ((ConflictEntry) item).getName() : String.valueOf(item);
    }

    /**
     * Builds a SettingsSupplier of the given kind and casts its result, so that kind's supplier
     * must return a non-null Long.
     */
    private static long supplierValue(AccountSyncController controller, int id) {
        return (Long) new SettingsSupplier(controller, (byte) id).invoke();
    }

    private static String formatTime(Context context, long time) {
        Date date = new Date(time);
        // Date then time in the device's locale and 12 or 24 hour setting, joined by a space.
        return DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date);
    }

    private static String string(Composer composer, int id) {
        return ComposeUtils.Companion.getStringRes(id, composer);
    }

    private static Unit text(String text, Composer composer) {
        return ContactsAccessScreen.text(text, composer);
    }

    private static Unit button(String label, Function0 onClick, boolean enabled, Composer composer) {
        // Passes enabled straight through, so one flag governs each button drawn with this helper,
        // and the label is composed as the button's content.
        Buttons.textButton(onClick, null, enabled, null, null, null, (scope, c, f) -> text(label, (Composer) c), composer, 0, 0);
        return Unit.INSTANCE;
    }
}
