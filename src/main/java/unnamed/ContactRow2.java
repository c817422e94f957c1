/*
 * Carries one raw contact id, fixed at construction, with no other state or behaviour.
 */
package unnamed;

/**
 * A raw contact the push's enqueue reads a row for: its raw contact id (CompositeAction 11 names it
 * when the row read returned null).
 */
public final class ContactRow2 {
    public final long rawId;

    public ContactRow2(long rawId) {
        this.rawId = rawId;
    }
}
