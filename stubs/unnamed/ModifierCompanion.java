package unnamed;

/**
 * Stands in for Compose's Modifier.Companion: the empty modifier that chains start from.
 */
public final class ModifierCompanion implements Modifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
    }

    @Override
    public Modifier then(Modifier other) {
        return other;
    }

    @Override
    public <T> T find(Class<T> type) {
        return null;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
