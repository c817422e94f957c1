// Stands in for the scope ContactGroupsCoroutine's mode 2 receives (its change store); the store's
// body is nowhere in the tree and nothing runs that mode.
package unnamed;

public final class UpdateScope {
    public final ChangeStore store;

    public UpdateScope(ChangeStore store) {
        this.store = store;
    }
}
