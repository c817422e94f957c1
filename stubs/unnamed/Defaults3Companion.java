package unnamed;

/**
 * Stands in for the companion object of the toolkit class Defaults3 (its Companion field); no member
 * is called.
 */
public final class Defaults3Companion {
}
