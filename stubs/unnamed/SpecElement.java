package unnamed;

/**
 * Stands in for the Compose modifier element made from an ElementSpec.
 */
public final class SpecElement implements Modifier {
    public final ElementSpec spec;

    public SpecElement(ElementSpec spec) {
        this.spec = spec;
    }
}
