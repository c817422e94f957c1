package unnamed;

/**
 * Stands in for SelectionRegistrarImpl's position-change callback: told the id of the selectable
 * that moved.
 */
public interface SelectionHandle {
    void update(long selectableId);
}
