package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's ClickableNode as its selectable subclass (FlagExtension) builds on it:
 * the click's interaction source, indication, enabled state, label, role and action, and the hook
 * through which a subclass adds its own semantics. Nothing dispatches input here.
 */
public abstract class ClickableBase {
    public final SourceKind interactionSource;
    public final IndicationFactory indication;
    public final boolean enabled;
    public final boolean focusable;
    public final String onClickLabel;
    public final SemanticsRole role;
    public final Function0 onClick;

    public ClickableBase(SourceKind interactionSource, IndicationFactory indication, boolean enabled, boolean focusable,
            String onClickLabel, SemanticsRole role, Function0 onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.focusable = focusable;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    public abstract void encodeTo(SemanticsReceiver receiver);
}
