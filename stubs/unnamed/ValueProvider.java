package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for a `() -> T` the layout code reads a value from (ContinuationDispatcher 23's item
 * offsets).
 */
public interface ValueProvider extends Function0 {
}
