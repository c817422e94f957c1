/*
 * Three constants with no properties; callers branch on which of the three comparisons held.
 */
package unnamed

/**
 * How the server copy of a contact deleted on the phone compares with the merge base: gone from
 * the server, edited there since the last sync, or unchanged (so the delete may be sent).
 */
enum class EditResult {
    GONE,
    EDITED,
    UNCHANGED,
}
