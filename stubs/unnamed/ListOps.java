package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stands in for the Kotlin list helpers the first commit calls under one name with its own argument
 * order; plus(element, list) is list + element (SnapshotKt's apply observers).
 */
public final class ListOps {
    private ListOps() {
    }

    public static List plus(Object element, List list) {
        return CollectionsKt.plus(list, element);
    }
}
