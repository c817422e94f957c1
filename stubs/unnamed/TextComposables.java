package unnamed;

/**
 * Stands in for Material's Text: records a text node with the string it shows.
 */
public final class TextComposables {
    private TextComposables() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, long letterSpacing, Object textDecoration, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed,
            int changed1, int defaults) {
        // Unlike Material's Text, every style, wrap and line argument is ignored.
        UiNode node = ((ComposerImpl) composer).emit(UiNode.TEXT);
        node.text = text;
        if (modifier != null) {
            node.modifier = modifier;
        }
    }
}
