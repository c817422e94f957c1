package unnamed;

import android.content.Intent;
import android.net.Uri;

import io.prilerel.app.settings.DependenciesActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;

import java.text.DateFormat;
import java.util.Date;
import java.util.Set;

/**
 * The dependencies screen (mode 1, the only one the code builds): the bundled audit's status, the
 * advisory check when it is on ("check now", its advisories with a mute box and an osv.dev link),
 * then every bundled library with its licences and CVEs. Muted advisories are not listed.
 * The actions are Java lambdas with the bodies of ActionDispatcher 8 and 9, SwitchLambda 6 and
 * DispatchFunction3 12 until those merged classes build.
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
        AppBars.topAppBar((c, changed) -> ContactsAccessScreen.text(activity.getString(R.string.dependencies_title), (Composer) c), null,
                (c, changed) -> ContactsAccessScreen.button(activity.getString(R.string.back), activity::finish, (Composer) c), null,
                0.0F, null, null, composer, 0, 0);
        ContactsAccessScreen.text(activity.getString(R.string.audit_status_description, activity.getString(statusLabel(audit.status))), composer);
        ContactsAccessScreen.text(activity.getString(R.string.dependencies_generated_at, audit.generatedAt), composer);
        AdvisoryState advisories = (AdvisoryState) activity.contextState.getValue();
        if (advisories.enabled) {
            ContactsAccessScreen.button(activity.getString(R.string.advisory_check_now), this::checkNow, composer);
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
        ContactsAccessScreen.button(vulnerability.url,
                () -> CoroutineUtils.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(vulnerability.url))), composer);
        ContactsAccessScreen.text(activity.getString(R.string.advisory_mute, vulnerability.advisoryId), composer);
        Interactions.checkbox(false, muted -> mute(vulnerability.key(), (Boolean) muted), null, true, null, composer, 0, 0);
    }

    // ActionDispatcher 9: the loading flag keeps a second check from starting while one runs.
    private void checkNow() {
        if (!(Boolean) activity.loadingState.getValue()) {
            activity.loadingState.setValue(Boolean.TRUE);
            AsyncRunner.launch(activity.lifecycleScope, null, null, new FlowBody(activity, null, (byte) 13), 3);
        }
    }

    // SwitchLambda 6: true adds the key to the muted set, false removes it; the state is rebuilt after.
    private Unit mute(String key, boolean muted) {
        PrefsStore settings = new PrefsStore(activity);
        Set<String> mutedKeys = Dispatcher.getMutedKeys(settings);
        Set<String> next = muted ? SetsKt.plus(mutedKeys, key) : SetsKt.minus(mutedKeys, key);
        settings.setMutedKeys(CollectionsKt.joinToString(next, ",", "", "", -1, "...", null));
        activity.contextState.setValue(Dispatcher.loadAdvisoryResult(activity, settings));
        return Unit.INSTANCE;
    }

    private static int statusLabel(NoticeState status) {
        switch (status) {
            case CLEAN:
                return R.string.audit_status_clean;
            case SUPPRESSED:
                return R.string.audit_status_attention;
            default:
                return R.string.audit_status_vulnerable;
        }
    }
}
