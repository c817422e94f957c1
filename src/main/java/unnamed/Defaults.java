package unnamed;

public interface Defaults {
    /**
     * Companion always points at the single shared DefaultsCompanion.INSTANCE.
     */
    DefaultsCompanion Companion = DefaultsCompanion.INSTANCE;
}
