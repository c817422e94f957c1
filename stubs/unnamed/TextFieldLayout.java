// Stands in for the placement block of TextFieldMeasurePolicy.measure: the leading icon at the start,
// the label after it and the trailing icon after the label, each centred in the row's height.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldLayout implements Function1 {
    public final IntSize leading;
    public final int leadingHeight;
    public final int height;
    public final IntSize label;
    public final int leadingWidth;
    public final IntSize trailing;
    public final int trailingHeight;

    public TextFieldLayout(IntSize leading, int leadingHeight, int height, IntSize label, int leadingWidth, IntSize trailing, int trailingHeight) {
        this.leading = leading;
        this.leadingHeight = leadingHeight;
        this.height = height;
        this.label = label;
        this.leadingWidth = leadingWidth;
        this.trailing = trailing;
        this.trailingHeight = trailingHeight;
    }

    @Override
    public Object invoke(Object placementScope) {
        PlaceScope scope = (PlaceScope) placementScope;
        if (leading != null) {
            PlaceScope.place(scope, leading, position(0, (height - leadingHeight) / 2));
        }
        PlaceScope.place(scope, label, position(leadingWidth, (height - label.height) / 2));
        if (trailing != null) {
            PlaceScope.place(scope, trailing, position(leadingWidth + label.width, (height - trailingHeight) / 2));
        }
        return Unit.INSTANCE;
    }

    /** IntOffset(x, y) packed as Compose packs it. */
    private static long position(int x, int y) {
        return (long) x << 32 | (y & 0xFFFFFFFFL);
    }
}
