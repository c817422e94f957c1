// Stands in for Compose's LayoutNode.UsageByParent: how a parent placed a child in the last pass.
package unnamed;

public enum PlacementUsage {
    InMeasureBlock, InLayoutBlock, NotUsed
}
