package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's clickable modifier element: the handler a tap on the node runs.
 */
public final class ClickableElement implements Modifier {
    public final Function0 onClick;
    public final boolean enabled;

    public ClickableElement(Function0 onClick, boolean enabled) {
        this.onClick = onClick;
        this.enabled = enabled;
    }
}
