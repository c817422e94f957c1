package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for the composable CompositionLambda restarts (a modifier, PopupProperties and a dismiss
 * handler). Nothing in the tree calls it for the first time, so what it shows is not known: the
 * stand-in composes nothing.
 */
public final class ScreenComposables {
    private ScreenComposables() {
    }

    public static void render(Modifier modifier, ContentState state, Function1 onDismiss, Composer composer,
            int changed, int flags) {
    }
}
