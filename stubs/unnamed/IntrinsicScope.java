package unnamed;

/**
 * Stands in for Compose's InsetsPaddingValues (WindowInsets.asPaddingValues(density)): the insets'
 * sides as dp paddings.
 */
public final class IntrinsicScope {
    public final IntrinsicMeasurer2 insets;
    public final MeasureScope density;

    public IntrinsicScope(IntrinsicMeasurer2 insets, MeasureScope density) {
        this.insets = insets;
        this.density = density;
    }

    public float topPadding() {
        return density.toDp(insets.getTop(density));
    }

    public float bottomPadding() {
        return density.toDp(insets.getBottom(density));
    }

    public float leftPadding(LayoutDirection layoutDirection) {
        return density.toDp(insets.getLeft(density, layoutDirection));
    }

    public float rightPadding(LayoutDirection layoutDirection) {
        return density.toDp(insets.getRight(density, layoutDirection));
    }
}
