/*
 * A clickable element that also writes a boolean into its semantics: encodeTo sets the SELECTED
 * property from the mutable critical field.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FlagExtension extends ClickableBase {
    /**
     * Read on each encodeTo call, so a change shows up the next time semantics are encoded.
     */
    public boolean critical;

    public FlagExtension(SourceKind sourceKind, IndicationFactory indicationFactory, boolean z, boolean z2, String str, SemanticsRole role, Function0 itemClickFn) {
        super(sourceKind, indicationFactory, z, z2, str, role, itemClickFn);
    }

    @Override
    public final void encodeTo(SemanticsReceiver propertyReceiver) {
        boolean z = this.critical;
        PropertyRef[] properties = SemanticsDelegates.properties;
        SemanticsPropertyKey key = SemanticsProperties.SELECTED;
        PropertyRef property = SemanticsDelegates.properties[23];
        propertyReceiver.set(key, z);
    }
}
