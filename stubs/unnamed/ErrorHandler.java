package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stands in for Compose's OperationErrorContext: the extra stack-trace entries an instruction's
 * failure gets (MultiTask 13 builds them). The stand-in composer records no source information, so
 * it has none.
 */
public class ErrorHandler {
    /** The trace entries below the group at the given slot index. */
    public List layoutFor(Integer index) {
        return CollectionsKt.emptyList();
    }

    public boolean isComplete() {
        return true;
    }
}
