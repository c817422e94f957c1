package unnamed;

/**
 * Stands in for Compose's Modifier.verticalScroll(rememberScrollState()) and ColumnScope's
 * Modifier.weight: the stand-in lays nothing out, so both are inert elements.
 */
public final class ScrollModifiers {
    private ScrollModifiers() {
    }

    /** The vertical scroll modifier over a remembered scroll state. */
    public static Modifier rememberScrollState(Composer composer) {
        return new LayoutElement("verticalScroll");
    }

    public static Modifier weight(WeightModifier weight, Modifier modifier) {
        return weight.then(modifier);
    }
}
