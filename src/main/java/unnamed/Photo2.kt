/*
 * Holds a photo's bytes and an optional media type, with equality and hashing by byte content
 * instead of array identity.
 */
package unnamed

/** A contact photo: the image bytes, and their media type when a card gave one. */
class Photo2 @JvmOverloads constructor(@JvmField val bytes: ByteArray, @JvmField val mimeType: String? = null) {
    override fun equals(other: Any?) =
        other is Photo2 && bytes.contentEquals(other.bytes) && mimeType == other.mimeType

    /**
     * Combines the same two parts that equals compares, so equal photos hash alike.
     */
    override fun hashCode() = bytes.contentHashCode() * 31 + (mimeType?.hashCode() ?: 0)

    /**
     * Prints only the byte count, so the text stays short whatever the image size.
     */
    override fun toString() = "Photo2(${bytes.size} bytes, mimeType=$mimeType)"
}
