package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * Positions the measured slots of one item. Any of start, end, top, bottom, firstLine, thirdLine
 * or content that is null is skipped.
 */
public final class ScaffoldPlacement implements Function1 {
    public final IntSize bottom;
    public final IntSize center;
    public final MeasureScope density;
    public final IntSize end;
    public final IntSize firstLine;
    public final int height;
    public final IntSize secondLine;
    public final ItemLayoutState state;
    public final IntSize start;
    public final IntSize thirdLine;
    public final IntSize top;
    public final float verticalBias;
    public final int width;
    public final DrawHolder layoutDirection;

    public ScaffoldPlacement(ItemLayoutState state, int width, int height, IntSize start, IntSize end, IntSize top, IntSize bottom, IntSize center, DrawHolder layoutDirection, IntSize firstLine, IntSize secondLine, IntSize thirdLine, MeasureScope density, float verticalBias) {
        this.state = state;
        this.width = width;
        this.height = height;
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
        this.center = center;
        this.layoutDirection = layoutDirection;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.density = density;
        this.verticalBias = verticalBias;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaceScope layout = (PlaceScope) obj;
        DrawHolder drawHolder = this.layoutDirection;

        IntSize content = (IntSize) drawHolder.element;

        MeasureScope layoutDensity = this.density;
        float scale = layoutDensity.density();
        LayoutDirection layoutDirection = layoutDensity.getLayoutDirection();
        ItemLayoutState layoutState = this.state;
        float spacingPx = layoutDensity.toPx(layoutState.spacing);
        ItemAlignment alignment = layoutState.alignment;
        ContentPadding scaffoldLayout = layoutState.padding;
        // secondLine always goes at the origin with no offset.
        PlaceScope.place(layout, this.secondLine, 0, 0);
        IntSize thirdLineChild = this.thirdLine;
        int thirdLineHeight = thirdLineChild != null ? thirdLineChild.height : 0;
        // The thirdLine strip is taken out of the width field. Vertical centring and childY work
        // within what remains, and thirdLine sits just below it.
        int availableHeight = this.width - thirdLineHeight;
        int topPadding = MathKt.roundToInt(scaffoldLayout.top * scale);
        IntSize startChild = this.start;
        if (startChild != null) {
            // Centres the child in the remaining height. For example, 56 remaining and a 24-high
            // child gives y 16.
            int startY = Math.round((availableHeight - startChild.height) / 2.0f * 1.0f);
            PlaceScope.placeRelative(layout, startChild, 0, startY);
        }
        int totalWidth = this.height;
        IntSize endChild = this.end;
        if (content != null) {
            int contentY = layoutState.centerVertically ? Math.round((availableHeight - content.height) / 2.0f * 1.0f) : topPadding;
            int placedY = ResultUnwrapper.lerpInt(this.verticalBias, contentY, -(content.height / 2));
            float startPadding = CloseHelper.startPadding(scaffoldLayout, layoutDirection) * scale;
            float endPadding = CloseHelper.endPadding(scaffoldLayout, layoutDirection) * scale;
            // Spacing is subtracted from the padding but never below zero, so spacing larger than
            // the padding leaves content flush against the child. For example, padding 16 and
            // spacing 24 give gap 0, so the offset equals the child's width.
            float startGap = startPadding - spacingPx;
            if (startGap < 0.0f) {
                startGap = 0.0f;
            }
            float startOffset = startChild == null ? startPadding : startGap + startChild.width;
            float endGap = endPadding - spacingPx;
            if (endGap < 0.0f) {
                endGap = 0.0f;
            }
            float endOffset = endChild == null ? endPadding : endGap + endChild.width;
            float leadingOffset = layoutDirection == LayoutDirection.Ltr ? startOffset : endOffset;
            float leadingPadding = layoutDirection == LayoutDirection.Ltr ? startPadding : endPadding;
            int contentWidth = content.width;
            // The factor is 0 in Ltr and 2 otherwise. Ltr x is therefore just leadingOffset, while
            // Rtl x adds all the free space. Example: width 360, startOffset 56, endOffset 16,
            // content 200 leaves 88 free. Ltr x is 56; Rtl x is 88 + 16 = 104, which leaves 56 on
            // the right.
            float besideChildrenX = Math.round((1.0f + (layoutDirection == LayoutDirection.Ltr ? -1.0f : -1.0f * -1.0f))
                    * ((totalWidth - MathKt.roundToInt(startOffset + endOffset) - contentWidth) / 2.0f)) + leadingOffset;
            Intrinsics.checkNotNull(alignment);
            // Blends the x position beside the start/end children with the one inside the plain padding.
            float paddedX = Math.round((1.0f + (layoutDirection == LayoutDirection.Ltr ? -1.0f : -1.0f * -1.0f))
                    * ((totalWidth - MathKt.roundToInt(startPadding + endPadding) - content.width) / 2.0f)) + leadingPadding;
            // x already accounts for Rtl through the factor above, so it is passed on as is.
            PlaceScope.place(layout, content, MathKt.roundToInt(ResultUnwrapper.lerp(besideChildrenX, paddedX, this.verticalBias)), placedY);
        }
        IntSize topChild = this.top;
        if (topChild != null) {
            // top sits right after start. center and firstLine share textX, which follows both.
            int topX = startChild != null ? startChild.width : 0;
            PlaceScope.placeRelative(layout, topChild, topX, ItemLayoutState.childY(0, layoutState, availableHeight, topPadding, content, topChild));
        }
        int startWidth = startChild != null ? startChild.width : 0;
        int textX = startWidth + (topChild != null ? topChild.width : 0);
        IntSize centerChild = this.center;
        PlaceScope.placeRelative(layout, centerChild, textX, ItemLayoutState.childY(0, layoutState, availableHeight, topPadding, content, centerChild));
        IntSize firstLineChild = this.firstLine;
        if (firstLineChild != null) {
            PlaceScope.placeRelative(layout, firstLineChild, textX, ItemLayoutState.childY(0, layoutState, availableHeight, topPadding, content, firstLineChild));
        }
        IntSize bottomChild = this.bottom;
        if (bottomChild != null) {
            // bottom ends flush against the left edge of end, or against the right edge when end
            // is absent.
            PlaceScope.placeRelative(layout, bottomChild, (totalWidth - (endChild != null ? endChild.width : 0)) - bottomChild.width, ItemLayoutState.childY(0, layoutState, availableHeight, topPadding, content, bottomChild));
        }
        if (endChild != null) {
            int endX = totalWidth - endChild.width;
            // end is right-aligned and centred vertically in the remaining height, the same way as
            // start.
            PlaceScope.placeRelative(layout, endChild, endX, Math.round((availableHeight - endChild.height) / 2.0f * 1.0f));
        }
        if (thirdLineChild != null) {
            // thirdLine fills the strip subtracted at the start, at x 0.
            PlaceScope.placeRelative(layout, thirdLineChild, 0, availableHeight);
        }
        return Unit.INSTANCE;
    }
}
