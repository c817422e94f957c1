// Stands in for the reuse-or-make contract ReusableStateFactory implements: given the state a slot held
// before, return it reset when it fits, else a new one; and derivedStateOf (ScrollableState).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface StateFactory {
    StateHolder reuse(StateHolder holder);

    /** Compose's derivedStateOf, as ScrollableState calls it. */
    static DerivedState derived(Function0 calculation) {
        return new DerivedState(calculation);
    }
}
