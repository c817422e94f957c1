package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Material's OutlinedTextField: a text-field node with its value, its change handler
 * and the keyboard action; its label records inside it.
 */
public final class TextComposablesHelper {
    private TextComposablesHelper() {
    }

    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 supportingText, boolean isError, Object visualTransformation, ButtonConfig keyboardOptions,
            ContentConfig keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource,
            Object colors, Composer composer, int changed, int changed1, int changed2) {
        ComposerImpl impl = (ComposerImpl) composer;
        // Placeholder, icons, supporting text, error and line arguments are ignored here.
        UiNode node = impl.emit(UiNode.TEXT_FIELD);
        node.text = value;
        node.onValueChange = onValueChange;
        node.enabled = enabled;
        if (modifier != null) {
            node.modifier = modifier;
        }
        if (keyboardActions != null && keyboardActions.onDone != null) {
            // Only onDone is wired; it gets null instead of Compose's KeyboardActionScope.
            node.onImeAction = () -> {
                keyboardActions.onDone.invoke(null);
                return Unit.INSTANCE;
            };
        }
        if (label != null) {
            impl.within(node, () -> label.invoke(composer, 0));
        }
    }
}
