package unnamed;

/**
 * Stands in for Compose's Arrangement.Top, the arrangement a column uses unless told otherwise.
 */
public final class SharedValues {
    /**
     * This is a string here, while Compose's Arrangement.Top is an Arrangement.Vertical object.
     */
    public static final String base = "Arrangement.Top";

    private SharedValues() {
    }
}
