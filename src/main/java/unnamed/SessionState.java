/*
 * Pairs the notice state with its action in two final fields set once by the constructor; neither
 * value is checked for null here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * What the login screen's security notice shows: the audit notice state (null shows none) and the
 * action that opens the dependencies screen.
 */
public final class SessionState {
    public final NoticeState session;
    public final Function0 onOpenDependencies;

    public SessionState(NoticeState session, Function0 onOpenDependencies) {
        this.session = session;
        this.onOpenDependencies = onOpenDependencies;
    }
}
