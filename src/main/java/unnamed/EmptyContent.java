package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The audit list's last item: it closes the list and composes nothing. */
public final class EmptyContent {
    public static final Function3 DEFAULT = (scope, composer, changed) -> Unit.INSTANCE;

    private EmptyContent() {
    }
}
