package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's ClickableNode as its selectable subclass (FlagExtension) builds on it:
 * the click's interaction source, indication, enabled state, label, role and action, and the hook
 * through which a subclass adds its own semantics. Nothing dispatches input here.
 */
public abstract class ClickableBase extends ModifierNode {
    public SourceKind interactionSource;
    public IndicationFactory indication;
    public boolean enabled;
    public boolean focusable;
    public String onClickLabel;
    public SemanticsRole role;
    public Function0 onClick;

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

    /** updateCommon: the element's new values (indication is the element's IndicationNodeFactory). */
    public final void update(SourceKind interactionSource, Object indication, boolean enabled, boolean focusable,
            String onClickLabel, SemanticsRole role, Function0 onClick) {
        this.interactionSource = interactionSource;
        this.indication = (IndicationFactory) indication;
        this.enabled = enabled;
        this.focusable = focusable;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    public abstract void encodeTo(SemanticsReceiver receiver);
}
