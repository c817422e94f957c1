package unnamed;

public interface StateProvider extends LifecycleCallbacks {

    /**
     * Interface constant, so every implementer shares the single StateCompanion.INSTANCE.
     */
    StateCompanion Companion = StateCompanion.INSTANCE;

    Object getState();
}
