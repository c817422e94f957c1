/*
 * An immutable instant-messaging entry plus the two code enums used to read and write its protocol
 * and type columns.
 */
package unnamed

/** An instant-messaging handle of a raw contact (im: data1 handle, data5 protocol, data6 custom protocol, data2 type). */
data class ContactIdentity(
    @JvmField val handle: String,
    @JvmField val protocol: ImProtocol,
    @JvmField val label: String?,
    @JvmField val type: ImType,
)

/** The im protocols, in the order of their codes 0 to 8; CUSTOM is code -1. */
enum class ImProtocol(@JvmField val code: Int) {
    /**
     * CUSTOM's -1 lies outside the built-in range 0 to 8, so it never collides with a built-in
     * code.
     */
    AIM(0),
    MSN(1),
    YAHOO(2),
    SKYPE(3),
    QQ(4),
    GOOGLE_TALK(5),
    ICQ(6),
    JABBER(7),
    NETMEETING(8),
    CUSTOM(-1),
}

/** im types, with their type codes. */
enum class ImType(@JvmField val code: Int) {
    HOME(1),
    WORK(2),
    OTHER(3),
}
