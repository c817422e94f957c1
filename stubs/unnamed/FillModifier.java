package unnamed;

/**
 * Stands in for Compose's FillElement (fillMaxWidth, fillMaxHeight, fillMaxSize); inert in the
 * stand-in.
 */
public final class FillModifier implements Modifier {
    public final String direction;
    public final float fraction;

    /**
     * Unlike Compose's FillElement, equality here is identity, not direction and fraction.
     */
    public FillModifier(String direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public String toString() {
        return "fill" + direction + "(" + fraction + ")";
    }
}
