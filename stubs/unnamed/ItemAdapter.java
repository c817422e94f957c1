package unnamed;

/**
 * Stands in for the single adapter AppHelpers.adaptersFor returns for an item.
 */
public final class ItemAdapter {
    public final SourceItem item;

    public ItemAdapter(SourceItem item) {
        this.item = item;
    }
}
