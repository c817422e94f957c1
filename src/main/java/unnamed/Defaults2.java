/*
 * Holds the main-thread coroutine dispatcher taken from kotlinx's MainDispatcherLoader, read once
 * when this class initialises.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public abstract class Defaults2 {
  public static final MainCoroutineDispatcher MAIN;

  static {
    // Reading Default makes the default dispatchers initialise first.
    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    MAIN = MainDispatcherLoader.dispatcher;
  }
}
