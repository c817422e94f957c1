/*
 * invoke composes the whole screen. It builds the back action bound to the activity's finish,
 * draws the info card from the audit's status, and reads the activity's current advisory state. It
 * then hands all of these to a lazy column built by ItemsListBuilder. The LinkedHashMap passed in
 * starts empty, and the list's enabled flag is taken from the advisory state.
 */
package unnamed;

import io.prilerel.app.settings.DependenciesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;

/**
 * The dependencies screen (mode 1, the only one the code builds): the app's top bar with the bundled
 * audit's status badge (ComposeUtils.AppInfoCard), the advisory check when it is on ("check now",
 * its advisories with a mute box and an osv.dev link), then every bundled library with its licences
 * and CVEs (the list is ItemsListBuilder's). Muted advisories are not listed. The actions are the first commit's: ActionDispatcher 8
 * (back) and 9 (check now), SwitchLambda 6 (mute) and DispatchFunction3 12 (open a link).
 */
public final class DependenciesContent implements Function2 {
    public final DependencyAudit audit;
    public final DependenciesActivity activity;
    public final byte mode;

    public DependenciesContent(DependencyAudit audit, DependenciesActivity activity, byte mode) {
        this.audit = audit;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // ActionDispatcher kind 8, bound to finish(), so the card's back action closes the
        // activity.
        Function0 back = new ActionDispatcher(0, activity, DependenciesActivity.class, "finish", "finish()V", 0, (byte) 8);
        // ColorInfo carries the audit's overall status (CLEAN, SUPPRESSED or OPEN) into the card's
        // badge.
        ComposeUtils.AppInfoCard(new ColorInfo(audit.status, null), back, composer, 0);
        // Read on every run of invoke. The cast needs the activity's state to hold an
        // AdvisoryState.
        AdvisoryState advisories = (AdvisoryState) activity.contextState.getValue();
        // The list: its header (ItemScopeHelper), one row per bundled library (ItemRenderer).
        LazyLists.column(Sizes.FILL_WIDTH, new ItemsListBuilder(advisories, audit, activity, new DispatchFunction3(activity, (byte) 12),
                null, new LinkedHashMap(), advisories.enabled, false), composer);
        // A content lambda returns Unit; everything is drawn through the composer.
        return Unit.INSTANCE;
    }
}
