package unnamed;

/**
 * Stands in for the companion object of Compose's TextMotion.Linearity (TextLinearity); callers only hold it, none of its members are called.
 */
public final class TextLinearityCompanion {
}
