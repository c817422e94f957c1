// Stands in for the scratch object jsoup's pool supplier kind 2 (PoolFactory, a copy of jsoup's
// internal pool suppliers) makes fresh; no member is called.
package unnamed;

public final class ScratchBuffer {
}
