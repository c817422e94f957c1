package unnamed;

/**
 * Stands in for Material's Typography (MaterialTheme.typography): the text styles the screens read.
 */
public final class Typography {
    public static final Typography DEFAULT = new Typography();

    public final TextStyle headerStyle = new TextStyle("headlineSmall");
    public final TextStyle titleStyle = new TextStyle("titleMedium");
    public final TextStyle bodyStyle = new TextStyle("bodyMedium");
    public final TextStyle labelStyle = new TextStyle("labelLarge");
    public final TextStyle captionStyle = new TextStyle("bodySmall");
}
