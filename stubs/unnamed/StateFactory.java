// Stands in for the reuse-or-make contract ReusableStateFactory implements: given the state a slot held
// before, return it reset when it fits, else a new one.
package unnamed;

public interface StateFactory {
    StateHolder reuse(StateHolder holder);
}
