/*
 * Measures a scaffold: it subcomposes and measures the top bar, snackbar, fab, bottom bar and main
 * content in that order. It derives the fab and snackbar offsets from the bar sizes and the
 * content policy's insets, publishes the content padding to the scaffold state, and returns a
 * layout filling the maximum constraints with ScaffoldContent as its placement argument. A slot
 * measured at zero by zero is treated as absent.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

public final class ScaffoldMeasurePolicy
        implements Function2 {
    public final IntrinsicMeasurer2 contentPolicy;

    public final Function2 topBarSlot;
    public final Function2 snackbarSlot;
    public final Function2 fabSlot;
    public final Function2 bottomBarSlot;

    public final ScaffoldState scaffoldState;

    public final Function2 mainContentSlot;

    public final byte fabAlignment;

    public ScaffoldMeasurePolicy(
            IntrinsicMeasurer2 contentPolicy,
            Function2 topBarSlot,
            Function2 snackbarSlot,
            Function2 fabSlot,
            int fabAlignment,
            Function2 bottomBarSlot,
            ScaffoldState scaffoldState,
            Function2 mainContentSlot) {
        this.contentPolicy = contentPolicy;
        this.topBarSlot = topBarSlot;
        this.snackbarSlot = snackbarSlot;
        this.fabSlot = fabSlot;
        this.fabAlignment = (byte) fabAlignment;
        this.bottomBarSlot = bottomBarSlot;
        this.scaffoldState = scaffoldState;
        this.mainContentSlot = mainContentSlot;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        MeasureScope measureScope = (MeasureScope) o;
        Constraints constraints = (Constraints) o2;

        // Width and height are the constraints' maxima and become the layout's own size.
        int width = Constraints.maxWidth(constraints.value);
        int height = Constraints.maxHeight(constraints.value);

        long bounds = Constraints.copy
                (constraints.value, 0, 0, 0, 0, 10);

        LayoutDirection layoutDirection = measureScope.getLayoutDirection();

        IntrinsicMeasurer2 policy = this.contentPolicy;

        int leftInset = policy.getLeft
                (measureScope, layoutDirection);
        int rightInset = policy.getRight(measureScope, measureScope.getLayoutDirection());
        int bottomInset = policy.getBottom(measureScope);

        ScaffoldSlot topBarType = ScaffoldSlot.TopBar;
        // Each slot takes the first measurable its subcomposition returns; an empty list makes
        // first throw NoSuchElementException.
        IntSize topBarSize = ((Measurable2) CollectionsKt.first
                (measureScope.subcompose(this.topBarSlot, topBarType)))
                .measure(bounds);

        ScaffoldSlot snackbarType = ScaffoldSlot.Snackbar;
        Measurable2 snackbarMeasurable = (Measurable2)
                CollectionsKt.first
                        (measureScope.subcompose(this.snackbarSlot, snackbarType));

        // The snackbar and fab get the bounds shrunk by both horizontal insets and the bottom
        // inset, while the bars are measured against the unshrunk bounds.
        int horizontalOffset = -leftInset - rightInset;
        int verticalOffset = -bottomInset;

        IntSize snackbarSize = snackbarMeasurable.measure(
                ConstraintFactory.offset
                        (horizontalOffset, verticalOffset, bounds));

        ScaffoldSlot fabType = ScaffoldSlot.Fab;
        IntSize fabSize = ((Measurable2) CollectionsKt.first(measureScope.subcompose(this.fabSlot, fabType))).measure
                (ConstraintFactory.offset
                        (horizontalOffset, verticalOffset, bounds));

        int fabWidth = fabSize.width;
        byte alignment = this.fabAlignment;

        SlotPlacement fabPlacement;
        // A zero-by-zero fab counts as absent and gets no placement.
        if (fabWidth != 0 || fabSize.height != 0) {
            int fabHeight = fabSize.height;
            CryptoConstants.Companion.getClass();

            LayoutDirection ltr = LayoutDirection.Ltr;

            int fabX;

            // Alignment 0 puts the fab 16dp in from the start edge of the layout direction, 2 and
            // 3 put it 16dp in from the end edge, and any other value centres it.
            if (alignment != 0) {
                if (alignment != 2 && alignment != 3) {
                    // Centring shifts by half the difference of the insets: width 1080, fab 168,
                    // left inset 40 and right inset 0 give (1080 - 168 + 40) / 2 = 476.
                    fabX = (width - fabWidth + leftInset - rightInset) / 2;
                } else {
                    if (measureScope.getLayoutDirection() == ltr) {
                        fabX = width - measureScope.roundToPx(16.0F) - fabWidth - rightInset;
                    } else {
                        int padding = measureScope.roundToPx(16.0F);
                        fabX = padding + leftInset;
                    }
                }
            } else {
                if (measureScope.getLayoutDirection() != ltr) {
                    fabX = width - measureScope.roundToPx(16.0F) - fabWidth - rightInset;
                } else {
                    int padding = measureScope.roundToPx(16.0F);
                    fabX = padding + leftInset;
                }
            }

            // Only left and height are filled in; height holds the fab's measured height, read
            // back below as the base of its bottom edge.
            fabPlacement = new SlotPlacement(0);
            fabPlacement.left = fabX;
            fabPlacement.height = fabHeight;
        } else {
            fabPlacement = null;
        }


        ScaffoldSlot bottomBarType = ScaffoldSlot.BottomBar;
        IntSize bottomBarSize = ((Measurable2) CollectionsKt.first(measureScope.subcompose(this.bottomBarSlot, bottomBarType))).measure(bounds);

        int bottomBarAbsent;
        if (bottomBarSize.width == 0 && bottomBarSize.height == 0) {
            bottomBarAbsent = 1;
        } else {
            bottomBarAbsent = 0;
        }

        Integer fabBottomEdge;
        if (fabPlacement != null) {

            int fabY = fabPlacement.height;
            int bottomY;
            int extra;

            // The fab's bottom edge is its height plus a 16dp gap plus either the bottom bar
            // height or, with no bar or with alignment 3, the bottom inset. At density 2 with fab
            // 56, bar 80 and alignment 0, that is 56 + 80 + 32 = 168.
            if (bottomBarAbsent == 0) {
                CryptoConstants.Companion.getClass();

                if (alignment != 3) {
                    bottomY = bottomBarSize.height + fabY;
                    extra = measureScope.roundToPx(16.0F);
                } else {
                    bottomY = measureScope.roundToPx(16.0F) + fabY;
                    extra = policy.getBottom(measureScope);
                }
            } else {
                bottomY = measureScope.roundToPx(16.0F) + fabY;
                extra = policy.getBottom(measureScope);
            }
            fabBottomEdge = extra + bottomY;

        } else {
            fabBottomEdge = null;
        }

        int snackbarHeight = snackbarSize.height;
        int snackbarY;

        // A zero-height snackbar gets offset 0. Otherwise its offset is its height plus the fab's
        // bottom edge, or else the bottom bar height, or else the bottom inset, so a 48 px
        // snackbar over an 80 px bar with no fab gets 128.
        if (snackbarHeight != 0) {
            int bottomOffset;
            Integer bottomBarHeight;

            if (fabBottomEdge != null) {
                bottomOffset = fabBottomEdge;

            } else {
                bottomBarHeight = bottomBarSize.height;
                if (bottomBarAbsent != 0) {
                    bottomBarHeight = null;
                }

                bottomOffset = bottomBarHeight != null ? bottomBarHeight.intValue() : policy.getBottom(measureScope);
            }

            snackbarY = snackbarHeight + bottomOffset;

        } else {
            snackbarY = 0;
        }


        IntrinsicScope scope = new IntrinsicScope(policy, measureScope);
        float topPadding;

        // Without a top bar the top padding falls back to the policy's insets; with one it is the
        // bar's height converted to dp. The bottom padding follows the same rule below.
        if (topBarSize.width == 0 && topBarSize.height == 0) {
            topPadding = scope.topPadding();
        } else {

            topPadding = measureScope.toDp(topBarSize.height);
        }

        float bottomPadding;

        if (bottomBarAbsent != 0) {
            bottomPadding = scope.bottomPadding();

        } else {

            bottomPadding = measureScope.toDp(bottomBarSize.height);
        }

        float startPadding = CloseHelper.startPadding(scope, measureScope.getLayoutDirection());
        float endPadding = CloseHelper.endPadding(scope, measureScope.getLayoutDirection());

        ScaffoldLayout layout = new ScaffoldLayout
                (startPadding, topPadding, endPadding, bottomPadding);

        // The padding is published before the main content is subcomposed, so that composition can
        // read this pass's value.
        this.scaffoldState.contentPadding.setValue(layout);

        ScaffoldSlot mainType = ScaffoldSlot.MainContent;

        IntSize mainSize = ((Measurable2)
                CollectionsKt.first
                        (measureScope.subcompose(this.mainContentSlot, mainType))).measure
                (bounds);


        // ScaffoldContent is handed every measured size and computed offset for the layout call
        // below.
        ScaffoldContent content = new ScaffoldContent


                (mainSize, topBarSize, snackbarSize, width, policy, measureScope, height, snackbarY, bottomBarSize, fabPlacement, fabSize, fabBottomEdge);


        return measureScope.layout(width, height, MapsKt.emptyMap(), content);
    }
}
