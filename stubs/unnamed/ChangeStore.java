// Stands in for the change store ContactGroupsCoroutine's mode 2 records a contact's change in; its
// body is nowhere in the tree, so a recorded change goes nowhere.
package unnamed;

public final class ChangeStore {
    public final Object table;

    public ChangeStore(Object table) {
        this.table = table;
    }

    public void record(Object table, long id, int changeType) {
    }
}
