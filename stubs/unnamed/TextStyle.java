package unnamed;

/**
 * Stands in for Compose's TextStyle. The stand-in lays out no text, so a style is only its name.
 */
public final class TextStyle {
    public final String name;

    public TextStyle(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
