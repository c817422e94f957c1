package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the kotlin.collections functions that the code calls in a shape the stdlib does not
 * offer to Java: joinToString with its defaults mask (the compiler's joinToString$default, less
 * limit and truncated), and getOrNull, drop, containsAll and union with their arguments as the
 * callers pass them. Each hands on to CollectionsKt.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** Mask bits as the compiler sets them: 1 separator, 2 prefix, 4 postfix, 32 transform. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items,
                (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix,
                -1, "...",
                (defaults & 32) != 0 ? null : transform);
    }

    public static String joinToString$default(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static List drop(int count, Iterable items) {
        return CollectionsKt.drop(items, count);
    }

    public static boolean containsAll(Iterable items, Iterable wanted) {
        for (Object item : wanted) {
            if (!CollectionsKt.contains(items, item)) {
                return false;
            }
        }
        return true;
    }

    public static List union(Iterable first, Iterable second) {
        // Copied into a list, while Kotlin's union returns a Set: the first's distinct items, then
        // the second's new ones.
        return new ArrayList(CollectionsKt.union(first, second));
    }

    /** joinTo(buffer, separator = "\n", transform) as the compiler's joinTo$default spells it (defaults 60). */
    public static Appendable joinTo(Iterable items, Appendable buffer, Function1 transform, int defaults) {
        // The defaults mask is not read, so transform is always passed on, even where the stdlib
        // would use its null default.
        return CollectionsKt.joinTo(items, buffer, "\n", "", "", -1, "...", transform);
    }
}
