package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for Material's TopAppBar: a layout node in which the navigation icon, title and actions
 * record, in that order.
 */
public final class AppBars {
    private AppBars() {
    }

    public static void topAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
            float expandedHeight, Object windowInsets, Object colors, Composer composer, int changed, int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        UiNode bar = impl.emit(UiNode.LAYOUT);
        if (modifier != null) {
            bar.modifier = modifier;
        }
        impl.within(bar, () -> {
            if (navigationIcon != null) {
                navigationIcon.invoke(composer, 0);
            }
            title.invoke(composer, 0);
            if (actions != null) {
                // Actions get a null row scope; expandedHeight, windowInsets and colors go unused,
                // unlike Material's bar.
                actions.invoke(null, composer, 0);
            }
        });
    }
}
