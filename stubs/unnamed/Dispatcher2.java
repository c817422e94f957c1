package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stands in for Compose's stack-trace builder over the slot table (SlotWriter.buildTrace): the frames
 * from a group up to the root. The stand-in composer records no source information, so there are
 * none. (Other callers' Dispatcher2 names are real classes by the conventions.)
 */
public final class Dispatcher2 {
    private Dispatcher2() {
    }

    public static List collectItems(ExecutionContext slots, Object child, int group, Object parent) {
        return CollectionsKt.emptyList();
    }
}
