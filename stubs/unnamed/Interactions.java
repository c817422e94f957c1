package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Material's Checkbox and Switch: a checkbox node with its state and change handler.
 */
public final class Interactions {
    private Interactions() {
    }

    /** Checkbox(checked, onCheckedChange, modifier, enabled, colors); bit 3 of defaults leaves enabled true. */
    public static void checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            Object colors, Composer composer, int changed, int defaults) {
        // The colors argument is ignored, while Material's Checkbox draws with it.
        UiNode node = ((ComposerImpl) composer).emit(UiNode.CHECKBOX);
        node.checked = checked;
        node.onCheckedChange = onCheckedChange;
        node.enabled = (defaults & 8) != 0 || enabled;
        if (modifier != null) {
            node.modifier = modifier;
        }
    }

    /** A Switch labelled with the string labelRes: a checkbox node showing the label. */
    public static void switchRow(int labelRes, int changed, Composer composer, Function1 onCheckedChange,
            boolean checked) {
        ComposerImpl impl = (ComposerImpl) composer;
        UiNode node = impl.emit(UiNode.CHECKBOX);
        node.text = ((android.content.res.Resources) impl.consume(AndroidLocals.resources)).getString(labelRes);
        node.checked = checked;
        node.onCheckedChange = onCheckedChange;
    }

    /**
     * A Switch whose handler takes no value (SettingsRow's SettingsSupplier): any change of the
     * checked state runs it.
     */
    public static void switchRow(int labelRes, int changed, Composer composer, Function0 onChange,
            boolean checked) {
        switchRow(labelRes, changed, composer, (Function1) value -> onChange.invoke(), checked);
    }
}
