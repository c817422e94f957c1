package unnamed;

/**
 * Holds the main dispatcher reference, fixed once at class initialisation.
 */
public abstract class Defaults2 {
  public static final MainDispatcherRef MAIN;

  static {
    // Reading DEFAULT makes the default dispatchers initialise first.
    DispatcherBase defaultDispatcher = DefaultDispatchers.DEFAULT;
    MAIN = MainLoader.dispatcher;
  }
}
