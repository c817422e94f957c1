package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the placement block of HorizontalScrollLayoutModifier.measure: places the measured
 * content, scrolled to keep the cursor in view. The stand-in lays nothing out and keeps no scroll
 * offset, so the content goes at the origin.
 */
public final class MeasureBlock implements Function1 {
    public final HorizontalScrollLayoutModifier modifier;
    public final MeasureScope scope;
    public final IntSize placeable;
    public final int width;

    public MeasureBlock(HorizontalScrollLayoutModifier modifier, MeasureScope scope, IntSize placeable, int width) {
        this.modifier = modifier;
        this.scope = scope;
        this.placeable = placeable;
        this.width = width;
    }

    @Override
    public Object invoke(Object placementScope) {
        PlaceScope.place((PlaceScope) placementScope, placeable, 0L);
        return Unit.INSTANCE;
    }
}
