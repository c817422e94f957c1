package unnamed;

/**
 * Stands in for Compose's CombinedModifier: two modifiers chained, outer first.
 */
public final class CombinedModifier implements Modifier {
    public final Modifier outer;
    public final Modifier inner;

    public CombinedModifier(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public <T> T find(Class<T> type) {
        T found = outer.find(type);
        return found != null ? found : inner.find(type);
    }

    @Override
    public String toString() {
        return outer + ".then(" + inner + ")";
    }
}
