/*
 * Turns a fixed configuration into a FlagExtension node and keeps that node in step with it.
 * createState builds a fresh node, and applyState pushes the same five values into an existing
 * node. The enabled value is stored on the node's critical field rather than passed to the
 * constructor or update, and a change to it invalidates the node. equals and hashCode cover all
 * five fields, with mode compared by reference.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class ConfiguredStateFactory extends StatefulValue
{
    public final boolean enabled;
    public final SourceKind sourceType;
    public final TargetKind targetType;
    public final boolean flagged;
    public final Function0 mode;

    public ConfiguredStateFactory(
            boolean enabled,
            SourceKind sourceType,
            TargetKind targetType,
            boolean flagged,
            Function0 mode)
    {
        this.enabled = enabled;
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.flagged = flagged;
        this.mode = mode;
    }

    @Override
    public final ModifierNode createState()
    {
        FlagExtension state =
                new FlagExtension(sourceType, (IndicationFactory) targetType, false, flagged, null, null, mode);
        // critical is set after construction, so a new node starts with the factory's enabled
        // value.
        state.critical = enabled;
        return state;
    }

    @Override
    public final boolean equals(Object object)
    {
        if(this == object)
        {
            return true;
        }

        if(object == null ||
           ConfiguredStateFactory.class != object.getClass())
        {
            return false;
        }

        ConfiguredStateFactory hub = (ConfiguredStateFactory) object;
        if(enabled != hub.enabled ||
           !Intrinsics.areEqual(sourceType, hub.sourceType) ||
           !Intrinsics.areEqual(targetType, hub.targetType) ||
           flagged != hub.flagged)
        {
            return false;
        }

        // Reference comparison: two factories holding separately created but equivalent mode
        // functions are not equal, which forces an applyState.
        return mode == hub.mode;
    }

    @Override
    public final void applyState(ModifierNode state)
    {
        FlagExtension bidiState = (FlagExtension) state;
        // The node is invalidated only when critical actually changes, but update is still called
        // every time with the remaining values.
        if(bidiState.critical != this.enabled)
        {
            bidiState.critical = this.enabled;
            NodeInvalidator.invalidate(bidiState);
        }

        bidiState.update(sourceType, targetType, false,
                     flagged, null, null, mode);
    }

    @Override
    public final int hashCode()
    {
        int result = Boolean.hashCode(this.enabled) * 31;
        result = (result +
                 (sourceType != null ? sourceType.hashCode() : 0)) * 31;
        // 1237 is Boolean.hashCode(false), standing for the constant false argument that
        // createState and applyState pass.
        result = HashUtil.hashBoolean(((result +
                 (targetType != null ? targetType.hashCode() : 0)) * 31 + 1237) * 31,
                 961, this.flagged);
        // mode is dereferenced here, so a null mode makes hashCode throw.
        return mode.hashCode() + result;
    }
}
