/*
 * Pairs a loaded dependency audit with the notice state to show. of starts from the audit's own
 * status, and lookup overrides that with OPEN when any advisory is unmuted.
 */
package unnamed;

import android.content.Context;

/**
 * The login screen's security notice (LoginActivity: Symbols.of(context).lookup(advisories).session):
 * the bundled audit's status, made OPEN by an advisory of the online check that is not muted.
 */
public final class Symbols {
    public final DependencyAudit audit;
    public final NoticeState session;

    public Symbols(DependencyAudit audit, NoticeState session) {
        this.audit = audit;
        this.session = session;
    }

    public static Symbols of(Context context) {
        DependencyAudit audit = SharedUtils.loadDependencyAudit(context);
        return new Symbols(audit, audit.status);
    }

    public final Symbols lookup(AdvisoryState advisories) {
        for (Vulnerability vulnerability : advisories.items) {
            if (!vulnerability.muted) {
                // The first unmuted advisory decides, so the rest are not examined; the audit is
                // carried over unchanged.
                return new Symbols(audit, NoticeState.OPEN);
            }
        }
        // An empty list, or one whose advisories are all muted, returns this same instance with
        // the audit's status.
        return this;
    }
}
