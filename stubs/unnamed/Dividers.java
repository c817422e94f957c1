package unnamed;

/**
 * Stands in for Material's HorizontalDivider: an inert node.
 */
public final class Dividers {
    private Dividers() {
    }

    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        // Thickness and color are ignored; Material's divider draws a line of both.
        UiNode node = ((ComposerImpl) composer).emit(UiNode.DIVIDER);
        if (modifier != null) {
            node.modifier = modifier;
        }
    }
}
