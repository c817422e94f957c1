package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for Material's TextButton, Button and OutlinedButton: a button node whose label is what
 * its content records (the content runs inside it, with no RowScope).
 */
public final class Buttons {
    private Buttons() {
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Function3 content, Composer composer,
            int changed, int defaults) {
        // Bit 2 marks enabled as left at its default, true. Shape, colors, elevation, border and
        // padding are dropped, while Material's TextButton draws with them.
        button(onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, content). */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content). */
    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape,
            Object colors, Object border, Object contentPadding, Function3 content, Composer composer, int changed) {
        button(onClick, modifier, enabled, content, composer);
    }

    private static void button(Function0 onClick, Modifier modifier, boolean enabled, Function3 content,
            Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        UiNode node = impl.emit(UiNode.BUTTON);
        node.onClick = onClick;
        node.enabled = enabled;
        if (modifier != null) {
            node.modifier = modifier;
        }
        impl.within(node, () -> content.invoke(null, composer, 0));
    }
}
