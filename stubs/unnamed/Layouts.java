package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for Compose's Column, Row and Box and Material's Scaffold as callable functions (the
 * first commit's code has them expanded inline; code written now calls these). Each records a layout
 * node and runs its content inside it; Scaffold runs its top bar, content (with zero padding) and
 * snackbar host in that order.
 */
public final class Layouts {
    private Layouts() {
    }

    public static void column(Modifier modifier, Function2 content, Composer composer) {
        layout("column", modifier, content, composer);
    }

    public static void row(Modifier modifier, Function2 content, Composer composer) {
        layout("row", modifier, content, composer);
    }

    public static void box(Modifier modifier, Function2 content, Composer composer) {
        layout("box", modifier, content, composer);
    }

    /** Scaffold(modifier, topBar, snackbarHost) { padding -> content }. */
    public static void scaffold(Modifier modifier, Function2 topBar, Function2 snackbarHost, Function3 content,
            Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(-1219521777);
        UiNode node = impl.emit(UiNode.LAYOUT);
        if (modifier != null) {
            node.modifier = modifier;
        }
        impl.within(node, () -> {
            if (topBar != null) {
                topBar.invoke(composer, 0);
            }
            // The padding is always zero here, unlike Material's Scaffold, which sizes it from the
            // measured top bar and bottom content.
            content.invoke(ScaffoldLayout.ZERO, composer, 0);
            if (snackbarHost != null) {
                snackbarHost.invoke(composer, 0);
            }
        });
        impl.end(false);
    }

    private static void layout(String name, Modifier modifier, Function2 content, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(name.hashCode());
        UiNode node = impl.emit(UiNode.LAYOUT);
        node.modifier = (modifier != null ? modifier : Modifier.Companion).then(new LayoutElement(name));
        impl.within(node, () -> content.invoke(composer, 0));
        impl.end(false);
    }
}
