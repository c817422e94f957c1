package unnamed;

/**
 * Stands in for Compose's HorizontalAlignNode: the node ValueHolder (HorizontalAlignElement) creates,
 * holding the alignment its child is placed by.
 */
public final class ValueState extends ModifierNode {
    public WeightValue weight;
}
