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

    /**
     * Compose's TriStateToggleableElement (state, interactionSource, indication, enabled, role, onClick),
     * as ClickableSurfaceContent builds it: for the stand-in a toggle is a tap that runs onClick.
     */
    public ClickableElement(ToggleState state, SourceKind interactionSource, Object indication, boolean enabled,
            SemanticsRole role, Function0 onClick) {
        // The state and role arguments are dropped, while Compose's triStateToggleable exposes the
        // state and role in the node's semantics.
        this(onClick, enabled);
    }
}
