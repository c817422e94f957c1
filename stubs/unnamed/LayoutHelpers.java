package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for the content composable DispatchLambda's mode 1 restarts (two arguments and a content
 * slot). Nothing in the tree calls it for the first time, so which composable it is is not known: the
 * stand-in composes the content.
 */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static void render(LayoutAnchor anchor, LayoutAlignment alignment, Function2 content, Composer composer,
            int changed) {
        content.invoke(composer, 0);
    }
}
