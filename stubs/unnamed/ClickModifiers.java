package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's Modifier.clickable: the node it is set on runs onClick when clicked.
 */
public final class ClickModifiers {
    private ClickModifiers() {
    }

    /** clickable(enabled, onClickLabel, role, onClick); bit 0 of defaults leaves enabled true. */
    public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick,
            int defaults) {
        // The onClickLabel argument is dropped, while Compose's clickable gives it to the node's
        // click action in semantics.
        return modifier.then(new ClickableElement(onClick, (defaults & 1) != 0 || enabled));
    }
}
