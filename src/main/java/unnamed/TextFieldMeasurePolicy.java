/*
 * Measure policy for a text-field row made of children tagged "leadingIcon", "label" and
 * "trailingIcon", found by comparing each child's result value. measure sizes the optional icons
 * first, gives the label the width that is left, and lays out a row as wide as all three and as
 * tall as the tallest. The sizes are handed to a TextFieldLayout for placement. A label child is
 * required. The intrinsic methods ignore the tags: the max variants take the largest child
 * intrinsic, and the sum variants add up child minimum intrinsics.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import java.util.List;

public final class TextFieldMeasurePolicy implements IntrinsicMeasurer {

    @Override
    public final MeasureResult measure(MeasureScope measureResultScope, List list, long j) {
        int size = list.size();
        int index = 0;
        Object leadingCandidate;
        // This is a linear search in which the first child tagged "leadingIcon" wins. With no
        // match, the candidate is null and the icon counts as 0 by 0.
        while (true) {
            if (index >= size) {
                leadingCandidate = null;
                break;
            }
            leadingCandidate = list.get(index);
            if (Intrinsics.areEqual(SharedUtils.getResultValue((Measurable2) leadingCandidate), "leadingIcon")) {
                break;
            }
            index++;
        }
        Measurable2 leading = (Measurable2) leadingCandidate;
        // Each icon is measured against a copy of the incoming constraints, independently of the
        // label.
        IntSize leadingSize = leading != null ? leading.measure(Constraints.copy(j, 0, 0, 0, 0, 10)) : null;
        int leadingWidth = leadingSize != null ? leadingSize.width : 0;
        int leadingHeight = leadingSize != null ? leadingSize.height : 0;
        int size2 = list.size();
        int index2 = 0;
        Object trailingCandidate;
        while (true) {
            if (index2 >= size2) {
                trailingCandidate = null;
                break;
            }
            trailingCandidate = list.get(index2);
            if (Intrinsics.areEqual(SharedUtils.getResultValue((Measurable2) trailingCandidate), "trailingIcon")) {
                break;
            }
            index2++;
        }
        Measurable2 trailing = (Measurable2) trailingCandidate;
        IntSize trailingSize = trailing != null ? trailing.measure(Constraints.copy(j, 0, 0, 0, 0, 10)) : null;
        int trailingWidth = trailingSize != null ? trailingSize.width : 0;
        int trailingHeight = trailingSize != null ? trailingSize.height : 0;
        int size3 = list.size();
        for (int i = 0; i < size3; i++) {
            Measurable2 item = (Measurable2) list.get(i);
            if (Intrinsics.areEqual(SharedUtils.getResultValue(item), "label")) {
                // The label's constraints are offset by minus both icon widths. For example, a
                // 24-wide leading icon and a 24-wide trailing icon offset them by -48.
                IntSize labelSize = item.measure(ConstraintFactory.offset(j, -(leadingWidth + trailingWidth), 0, 2));
                int width = labelSize.width + leadingWidth + trailingWidth;
                // With a 24x24 leading icon, a 200x56 label and a 24x24 trailing icon, the width
                // is 248 and the height is 56.
                int max = Math.max(leadingHeight, Math.max(labelSize.height, trailingHeight));
                TextFieldLayout textFieldLayout = new TextFieldLayout(leadingSize, leadingHeight, max, labelSize, leadingWidth, trailingSize, trailingHeight);
                return measureResultScope.layout(width, max, MapsKt.emptyMap(), textFieldLayout);
            }
        }
        // Reached only when no child is tagged "label", which is reported as an error.
        Errors.noSuchElement("Collection contains no element matching the predicate.");
        Checks.fail();
        return null;
    }

    @Override
    public final int maxIntrinsicHeight(MeasureScope measureScope, List list, int i) {
        Integer num;
        // An empty list gives 0. Otherwise the result is the largest maxIntrinsicHeight among the
        // children.
        if (list.isEmpty()) {
            num = null;
        } else {
            num = ((Measurable2) list.get(0)).maxIntrinsicHeight(i);
            int size = list.size();
            for (int i2 = 1; i2 < size; i2++) {
                Integer num2 = ((Measurable2) list.get(i2)).maxIntrinsicHeight(i);
                if (num.compareTo(num2) < 0) {
                    num = num2;
                }
            }
        }
        return num != null ? num.intValue() : 0;
    }

    @Override
    public final int maxIntrinsicWidth(MeasureScope measureScope, List list, int i) {
        Integer num;
        // The same max rule as above, applied to widths.
        if (list.isEmpty()) {
            num = null;
        } else {
            num = ((Measurable2) list.get(0)).maxIntrinsicWidth(i);
            int size = list.size();
            for (int i2 = 1; i2 < size; i2++) {
                Integer num2 = ((Measurable2) list.get(i2)).maxIntrinsicWidth(i);
                if (num.compareTo(num2) < 0) {
                    num = num2;
                }
            }
        }
        return num != null ? num.intValue() : 0;
    }

    @Override
    public final int sumIntrinsicHeight(MeasureScope measureScope, List list, int i) {
        // The sum adds minIntrinsicHeight, not the max variant, and it is 0 for an empty list.
        int size = list.size();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            i2 += ((Measurable2) list.get(i3)).minIntrinsicHeight(i);
        }
        return i2;
    }

    @Override
    public final int sumIntrinsicWidth(MeasureScope measureScope, List list, int i) {
        int size = list.size();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            i2 += ((Measurable2) list.get(i3)).minIntrinsicWidth(i);
        }
        return i2;
    }
}
