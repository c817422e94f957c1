// Stands in for the library type a ScopedStateSource reports as its scope (no member is called on it).
package unnamed;

public interface StateScope {
}
