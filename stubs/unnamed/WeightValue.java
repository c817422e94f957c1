package unnamed;

/**
 * Stands in for Compose's BiasAlignment.Horizontal: a horizontal alignment by its bias (amount),
 * -1 at the start, 1 at the end.
 */
public final class WeightValue {
    public final float amount;

    public WeightValue(float amount) {
        this.amount = amount;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WeightValue && Float.compare(((WeightValue) other).amount, amount) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(amount);
    }
}
