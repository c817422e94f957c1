/*
 * An immutable address value plus the type enum, whose code field maps each type to and from the
 * provider's integer type.
 */
package unnamed

/**
 * A postal address of a raw contact (postal-address_v2: data4 street, data5 PO box (kept as
 * extended), data6 neighborhood, data7 city, data8 region, data9 postcode, data10 country).
 */
data class ContactDetails(
    @JvmField val street: String?,
    @JvmField val locality: String?,
    @JvmField val region: String?,
    @JvmField val postalCode: String?,
    @JvmField val country: String?,
    @JvmField val neighborhood: String?,
    @JvmField val extended: String?,
    @JvmField val type: PostalType,
    @JvmField val primary: Boolean,
)

/** Postal address types, with their postal-address_v2 type codes. */
enum class PostalType(@JvmField val code: Int) {
    /**
     * Only codes 1 to 3 have an entry.
     */
    HOME(1),
    WORK(2),
    OTHER(3),
}
