package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Material3's text field internals: the motion scheme's animation spec and the decoration
 * layout, which in the stand-in runs the inner text field slot's neighbours: label, placeholder,
 * icons and supporting text.
 */
public final class FieldComposables {
    private FieldComposables() {
    }

    public static AnimSpec animationSpec(MotionTokenKind kind, Composer composer) {
        return new AnimSpec(kind);
    }

    public static void decorationLayout(String text, FieldContent innerTextField, FieldStyleMarker style, Function2 label, Function2 placeholder,
            Function2 leadingIcon, Function2 trailingIcon, Function2 supportingText, boolean singleLine, boolean enabled, boolean isError,
            InteractionStream interactionSource, ScaffoldLayout padding, FieldColors colors, Function2 container, Composer composer, int changed, int changed1) {
        // Unlike Material3's decoration box, this never composes innerTextField and ignores
        // colors, padding and the state flags.
        Function2[] slots = {label, text.isEmpty() ? placeholder : null, leadingIcon, trailingIcon, supportingText, container};
        for (Function2 slot : slots) {
            if (slot != null) {
                slot.invoke(composer, 0);
            }
        }
    }
}
