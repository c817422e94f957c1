/*
 * Builds the first item of the dependency audit list inside a composition: invoke receives the
 * composer as its second argument and emits texts, buttons and checkboxes into it in a fixed
 * order. The audit, the advisory state, the switch flag and the activity are captured at
 * construction and read again on every call. The advisory rows come from the private advisory
 * method, one per unmuted entry. Their click and toggle handlers lead back to the activity through
 * small dispatch objects.
 */
package unnamed;

import io.prilerel.app.settings.DependenciesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.text.DateFormat;
import java.util.Date;

/**
 * The audit list's first item: when the audit was made and, when the advisory check is on, "check
 * now" (ActionDispatcher 9), when it last ran and its advisories that are not muted, each with its
 * osv.dev link (DispatchFunction3 12) and a mute box (SwitchLambda 6).
 */
public final class ItemScopeHelper implements Function3 {
    public final DependencyAudit audit;
    public final AdvisoryState advisories;
    public final boolean enabled;
    public final DependenciesActivity activity;

    public ItemScopeHelper(DependencyAudit audit, AdvisoryState advisories, boolean enabled, DependenciesActivity activity) {
        this.audit = audit;
        this.advisories = advisories;
        this.enabled = enabled;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object object, Object changed) {
        Composer composer = (Composer) object;
        ContactsAccessScreen.text(activity.getString(R.string.dependencies_generated_at, audit.generatedAt), composer);
        if (enabled) {
            Function0 checkNow = new ActionDispatcher(0, activity, DependenciesActivity.class, "checkNow", "checkNow()V", 0, (byte) 9);
            ContactsAccessScreen.button(activity.getString(R.string.advisory_check_now), checkNow::invoke, composer);
            // A checkedAt of 0 means no check has run, so the time line is left out; any other
            // value is shown in the default locale's date-time format.
            if (advisories.checkedAt != 0L) {
                ContactsAccessScreen.text(activity.getString(R.string.advisory_checked_at, DateFormat.getDateTimeInstance().format(new Date(advisories.checkedAt))), composer);
            }
            for (Vulnerability vulnerability : advisories.items) {
                if (!vulnerability.muted) {
                    advisory(vulnerability, composer);
                }
            }
        }
        return Unit.INSTANCE;
    }

    private void advisory(Vulnerability vulnerability, Composer composer) {
        // A null summary adds nothing, so the entry reads "lib: ID-1" instead of ending in "null".
        ContactsAccessScreen.text(vulnerability.packageName + ": " + vulnerability.advisoryId
                + (vulnerability.summary == null ? "" : " " + vulnerability.summary), composer);
        DispatchFunction3 open = new DispatchFunction3(activity, (byte) 12);
        ContactsAccessScreen.button(vulnerability.url, () -> open.invoke(vulnerability.url), composer);
        ContactsAccessScreen.text(activity.getString(R.string.advisory_mute, vulnerability.advisoryId), composer);
        SwitchLambda mute = new SwitchLambda(activity, (byte) 6);
        // The box always starts unticked, since only unmuted advisories reach this method; a
        // toggle hands the entry and the new value to the mute handler.
        Interactions.checkbox(false, muted -> mute.invoke(vulnerability, muted), null, true, null, composer, 0, 0);
    }
}
