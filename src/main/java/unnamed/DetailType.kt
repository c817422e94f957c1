/*
 * Ten constants with no properties or methods; values() returns them in declaration order.
 */
package unnamed

// Kinds of a previewed contact field, in the order of their labels (import_detail_*).
enum class DetailType {
    PHONE,
    EMAIL,
    ADDRESS,
    ORGANIZATION,
    NOTE,
    IM,
    BIRTHDAY,
    ANNIVERSARY,
    NICKNAME,
    WEBSITE,
}
