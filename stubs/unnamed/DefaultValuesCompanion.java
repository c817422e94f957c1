package unnamed;

/**
 * Stands in for Compose's Alignment.Companion: the alignments callers name.
 */
public final class DefaultValuesCompanion {
    public static final DefaultValuesCompanion INSTANCE = new DefaultValuesCompanion();
    /** Alignment.Start. */
    public static final DefaultValue standard = new DefaultValue("Start");

    private DefaultValuesCompanion() {
    }
}
