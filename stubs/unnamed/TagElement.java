package unnamed;

/**
 * Stands in for Compose's LayoutIdElement (Modifier.layoutId): the id a layout finds a child by.
 */
public final class TagElement implements Modifier {
    public final Object tag;

    public TagElement(Object tag) {
        this.tag = tag;
    }
}
