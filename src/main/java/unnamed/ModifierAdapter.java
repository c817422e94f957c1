/*
 * Passes the measurer to the stored callback, ignores its result and returns the same measurer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModifierAdapter
        extends InsetsConsumingModifierNode {
    public Function1 modifier;

    @Override
    public final IntrinsicMeasurer2 modify(IntrinsicMeasurer2 measurer) {
        this.modifier.invoke(measurer);
        return measurer;
    }
}
