package unnamed;

/**
 * Stands in for the companion object of the toolkit class ConfigHolder2 (its Companion field); no member is
 * called.
 */
public final class ConfigCompanion {
}
