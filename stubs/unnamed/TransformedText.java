package unnamed;

/**
 * Stands in for Compose's TransformedText (a text field's shown text and its offset mapping), which
 * HorizontalScrollLayoutModifier only keeps and compares.
 */
public final class TransformedText {
}
