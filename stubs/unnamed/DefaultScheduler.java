package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the default factory of DefaultPolicies.DEFAULT_OPTIONS (a composition local nothing
 * reads): its default is not known, so the stand-in gives none.
 */
public final class DefaultScheduler {
    public static final Function0 standard = () -> null;

    private DefaultScheduler() {
    }
}
