package unnamed;

/**
 * Stands in for Compose's TextStyle. The stand-in lays out no text, so a style is only its name.
 */
public final class TextStyle {
    public final String name;
    /** The style's SpanStyle part, all unspecified in the stand-in. */
    public final ModelDetails spec = new ModelDetails(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 1 | 2 | 2048);

    public TextStyle(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Only the name, whereas Compose's TextStyle.toString lists the style's attributes.
        return name;
    }

    /** hasSameLayoutAffectingAttributes: a stand-in style is only its name. */
    public boolean hasSameLayoutAttributes(TextStyle other) {
        return this == other || other != null && java.util.Objects.equals(name, other.name);
    }
}
