package unnamed;

import io.prilerel.app.settings.DependenciesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.text.DateFormat;
import java.util.Date;

/**
 * The dependencies screen (mode 1, the only one the code builds): the app's top bar with the bundled
 * audit's status badge (ComposeUtils.AppInfoCard), the advisory check when it is on ("check now",
 * its advisories with a mute box and an osv.dev link), then every bundled library with its licences
 * and CVEs. Muted advisories are not listed. The actions are the first commit's: ActionDispatcher 8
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
        Function0 back = new ActionDispatcher(0, activity, DependenciesActivity.class, "finish", "finish()V", 0, (byte) 8);
        ComposeUtils.AppInfoCard(new ColorInfo(audit.status, null), back, composer, 0);
        ContactsAccessScreen.text(activity.getString(R.string.dependencies_generated_at, audit.generatedAt), composer);
        AdvisoryState advisories = (AdvisoryState) activity.contextState.getValue();
        if (advisories.enabled) {
            Function0 checkNow = new ActionDispatcher(0, activity, DependenciesActivity.class, "checkNow", "checkNow()V", 0, (byte) 9);
            ContactsAccessScreen.button(activity.getString(R.string.advisory_check_now), checkNow::invoke, composer);
            if (advisories.checkedAt != 0L) {
                ContactsAccessScreen.text(activity.getString(R.string.advisory_checked_at, DateFormat.getDateTimeInstance().format(new Date(advisories.checkedAt))), composer);
            }
            for (Vulnerability vulnerability : advisories.items) {
                if (!vulnerability.muted) {
                    advisory(vulnerability, composer);
                }
            }
        }
        for (DependencyEntry entry : audit.items) {
            ContactsAccessScreen.text(entry.group + ":" + entry.name + " " + entry.version, composer);
            ContactsAccessScreen.text(activity.getString(R.string.dependencies_licenses, String.join(", ", entry.licenses)), composer);
            for (AuditCve cve : entry.cves) {
                ContactsAccessScreen.text(cve.severity == null ? cve.id : cve.id + " (" + cve.severity + ")", composer);
            }
        }
        return Unit.INSTANCE;
    }

    private void advisory(Vulnerability vulnerability, Composer composer) {
        ContactsAccessScreen.text(vulnerability.packageName + ": " + vulnerability.advisoryId
                + (vulnerability.summary == null ? "" : " " + vulnerability.summary), composer);
        DispatchFunction3 open = new DispatchFunction3(activity, (byte) 12);
        ContactsAccessScreen.button(vulnerability.url, () -> open.invoke(vulnerability.url), composer);
        ContactsAccessScreen.text(activity.getString(R.string.advisory_mute, vulnerability.advisoryId), composer);
        SwitchLambda mute = new SwitchLambda(activity, (byte) 6);
        Interactions.checkbox(false, muted -> mute.invoke(vulnerability, muted), null, true, null, composer, 0, 0);
    }
}
