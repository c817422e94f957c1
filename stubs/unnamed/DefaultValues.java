package unnamed;

/**
 * Stands in for Compose's Alignment interface; callers only reach its Companion.
 */
public interface DefaultValues {
    DefaultValuesCompanion Companion = DefaultValuesCompanion.INSTANCE;
}
