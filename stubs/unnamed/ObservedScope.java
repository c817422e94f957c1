package unnamed;

import androidx.collection.MutableScatterSet;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's SnapshotStateObserver.ObservedScopeMap as its notifier reads it: the
 * changed scopes and the listener they are reported to.
 */
public final class ObservedScope {
    public final MutableScatterSet changes = new MutableScatterSet();
    public final Function1 listener;

    public ObservedScope(Function1 listener) {
        this.listener = listener;
    }
}
