/*
 * Enumerates four change kinds: create, update, delete and unknown.
 */
package unnamed;

public enum ChangeKind {
    CREATE,
    UPDATE,
    DELETE,
    UNKNOWN,
}
