package unnamed;

/**
 * Stands in for Compose's LayoutWeightElement (Modifier.weight in a Row or Column); inert in the
 * stand-in.
 */
public final class WeightModifier implements Modifier {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
