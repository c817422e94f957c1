package unnamed;

/**
 * Stands in for Compose's SemanticsProperties: the keys SharedUtils reads.
 */
public final class NodeProperties {
    public static final PropertyKey collectionInfo = new PropertyKey("CollectionInfo");
    public static final PropertyKey collectionItemInfo = new PropertyKey("CollectionItemInfo");
    public static final PropertyKey selectableGroup = new PropertyKey("SelectableGroup");
    public static final PropertyKey selected = new PropertyKey("Selected");

    private NodeProperties() {
    }
}
