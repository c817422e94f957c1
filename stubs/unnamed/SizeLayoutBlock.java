package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the placement blocks that place one measured child at the origin (kind 10:
 * FloatMinClamp's, defaultMinSize).
 */
public final class SizeLayoutBlock implements Function1 {
    public final IntSize placeable;
    public final byte kind;

    public SizeLayoutBlock(IntSize placeable, byte kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        PlaceScope.place((PlaceScope) placementScope, placeable, 0L);
        return Unit.INSTANCE;
    }
}
