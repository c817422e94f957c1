/*
 * Each constant carries the integer code stored for its email type.
 */
package unnamed

/** Email types, with their email_v2 type codes. */
enum class EmailType2(@JvmField val code: Int) {
    HOME(1),
    WORK(2),
    OTHER(3),
}
