package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stands in for the Kotlin list helpers the first commit calls under one name with its own argument
 * order; plus(element, list) is list + element (SnapshotKt's apply observers). resolveDefaults is
 * Compose's TextStyle.resolveDefaults(style, direction) as the text caches call it by this name: the
 * stand-in style has no attributes to fill in, so it comes back as it is.
 */
public final class ListOps {
    private ListOps() {
    }

    public static List plus(Object element, List list) {
        return CollectionsKt.plus(list, element);
    }

    public static TextStyle resolveDefaults(TextStyle style, LayoutDirection direction) {
        return style;
    }
}
