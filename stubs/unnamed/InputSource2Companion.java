package unnamed;

/**
 * Stands in for the companion object of Compose's InputMode (InputSource2); callers only hold it, none of its members are called.
 */
public final class InputSource2Companion {
}
