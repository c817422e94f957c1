/*
 * Measures its child with unlimited width whenever the child's intrinsic width does not fit the
 * incoming maximum. It then reports a size no wider than that maximum and delegates placement to a
 * MeasureBlock. The block receives this modifier, so it can use the scroller position, cursor
 * offset, transformed text and layout-result provider kept here. equals and hashCode cover all
 * four fields, so a modifier rebuilt from the same inputs compares equal.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class HorizontalScrollLayoutModifier implements LayoutModifier
{
    public final MeasureState scrollerPosition;
    public final int cursorOffset;
    public final TransformedText transformedText;
    public final Function0 textLayoutResultProvider;

    public HorizontalScrollLayoutModifier(MeasureState scrollerPosition, int cursorOffset, TransformedText transformedText, Function0 textLayoutResultProvider)
    {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable2 measurable, long constraints)
    {
        // Lift the width limit when the content is wider than the available space
        long childConstraints = measurable.maxIntrinsicWidth(Constraints.maxHeight(constraints)) < Constraints.maxWidth(constraints) ? constraints : Constraints.copy(constraints, 0, Integer.MAX_VALUE, 0, 0, 13);
        // The child is measured once, with either the original or the widened constraints. An
        // intrinsic width equal to the maximum also takes the widened path.
        IntSize placeable = measurable.measure(childConstraints);
        // For example, a child measured 900 wide under a maximum of 300 reports 300, and the child
        // keeps its full width for MeasureBlock to place.
        int width = Math.min(placeable.width, Constraints.maxWidth(constraints));
        int height = placeable.height;
        MeasureBlock block = new MeasureBlock(this, scope, placeable, width);
        return scope.layout(width, height, MapsKt.emptyMap(), block);
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof HorizontalScrollLayoutModifier))
        {
            return false;
        }
        else
        {
            HorizontalScrollLayoutModifier modifier = (HorizontalScrollLayoutModifier)other;
            // The scroller position is compared by reference and the text with equals. The
            // provider is compared with Intrinsics.areEqual, which also accepts null.
            return this.scrollerPosition != modifier.scrollerPosition ? false : (this.cursorOffset != modifier.cursorOffset ? false : (!this.transformedText.equals(modifier.transformedText) ? false : Intrinsics.areEqual(this.textLayoutResultProvider, modifier.textLayoutResultProvider)));
        }
    }

    @Override
    public int hashCode()
    {
        // Each field is folded in with a factor of 31, in the same order as the fields compared by
        // equals.
        int result = this.scrollerPosition.hashCode() * 31;
        int combined = HashUtil.combine(this.cursorOffset, result, 31);
        int withText = (this.transformedText.hashCode() + combined) * 31;
        return this.textLayoutResultProvider.hashCode() + withText;
    }

    @Override
    public String toString()
    {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ")";
    }
}
