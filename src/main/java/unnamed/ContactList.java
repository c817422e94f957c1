package unnamed;

import java.util.List;

/**
 * Combines List with ObjectIteratorMarker and declares no members of its own.
 */
public interface ContactList extends List, ObjectIteratorMarker {
}
