// Stands in for Compose's selectable/toggleable modifier element as a switch's thumb factory builds
// it: interaction source, indication factory, local-indication flag, the checked value, enabled,
// role and the click action. An inert element: the stand-in tree reader does not toggle through it.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ToggleElement implements Modifier {
    public final SourceKind interactionSource;
    public final Object indicationFactory;
    public final boolean useLocalIndication;
    public final boolean value;
    public final Object enabled;
    public final SemanticsRole role;
    public final Function0 onClick;

    public ToggleElement(SourceKind interactionSource, Object indicationFactory, boolean useLocalIndication, boolean value, Object enabled, SemanticsRole role, Function0 onClick) {
        this.interactionSource = interactionSource;
        this.indicationFactory = indicationFactory;
        this.useLocalIndication = useLocalIndication;
        this.value = value;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }
}
