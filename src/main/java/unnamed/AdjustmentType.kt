/*
 * Four kinds of change made during upload. They are stored by name, so renaming a constant changes
 * what existing rows map to.
 */
package unnamed

/**
 * What the upload sanitiser changed in a contact to fit Proton's limits, stored as the "kind" of a
 * proton_adjustment row by its name.
 */
enum class AdjustmentType {
    FIRST_NAME_SHORTENED,
    LAST_NAME_SHORTENED,
    EMAIL_TRIMMED,
    NAME_SHORTENED,
}
