/*
 * Holds phone numbers with their kept type. Each type's code is its provider value, and
 * declaration order differs from code order, so ordinals are not codes.
 */
package unnamed

/** A phone number of a raw contact (phone_v2: data1 number, data2 type). */
data class ContactSummary(@JvmField val number: String, @JvmField val source: ContactSource2, @JvmField val primary: Boolean)

/** The phone types the app keeps, with their phone_v2 type codes. */
enum class ContactSource2(@JvmField val code: Int) {
    MAIN(12),
    HOME(1),
    MOBILE(2),
    WORK(3),
    FAX_WORK(4),
    FAX_HOME(5),
    PAGER(6),
    OTHER(7),
}
