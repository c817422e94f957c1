package unnamed;

/**
 * Stands in for Compose's testTag modifier element: a name tests find the node by.
 */
public final class TestTagElement implements Modifier {
    public final String tag;

    public TestTagElement(String tag) {
        this.tag = tag;
    }
}
