package unnamed;

/**
 * Stands in for the companion object of the toolkit class StateProvider (its Companion field); no member is
 * called.
 */
public final class StateCompanion {
    public static final StateCompanion INSTANCE = new StateCompanion();

    private StateCompanion() {
    }
}
