package unnamed;

/**
 * Stands in for Compose's Alignment.Horizontal: a horizontal alignment, here only its name (also the
 * one ScaffoldPlacement's state carries, which the placement only checks is set).
 */
public final class DefaultValue {
    public final String name;

    public DefaultValue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
