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

    /** joinToString with the compiler's defaults mask (VCardSummary: 62, only the separator given). */
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int defaults) {
        return CollectionHelpers.joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    /** A sorted copy in natural order (Kotlin's sorted()). */
    public static List sortedCopy(Iterable items) {
        return CollectionsKt.sorted(items);
    }
}
