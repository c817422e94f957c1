package unnamed;

/**
 * Stands in for the companion object of the toolkit class Defaults4 (its Companion field); no member is
 * called.
 */
public final class Defaults4Companion {
    public static final Defaults4Companion INSTANCE = new Defaults4Companion();

    private Defaults4Companion() {
    }
}
