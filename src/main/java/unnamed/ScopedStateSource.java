/*
 * Settable that also exposes a StateScope through getScope.
 */
package unnamed;

public interface ScopedStateSource extends Settable {
    StateScope getScope();
}
