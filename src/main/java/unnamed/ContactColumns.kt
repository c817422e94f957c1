/*
 * Resolves column positions once per cursor, so row reading can use stored indices; the
 * companion's projections list the columns a query must select for those lookups to succeed.
 */
package unnamed

import android.database.Cursor

/** Column positions of a Data query, as ContactBuilder.readRow reads them. */
class ContactColumns(cursor: Cursor) {
    /**
     * Each lookup throws IllegalArgumentException when the cursor lacks the column, so a query not
     * built from dataProjection fails here, at construction.
     */
    @JvmField val mimeType = cursor.getColumnIndexOrThrow("mimetype")
    @JvmField val isPrimary = cursor.getColumnIndexOrThrow("is_primary")
    @JvmField val data1 = cursor.getColumnIndexOrThrow("data1")
    @JvmField val data2 = cursor.getColumnIndexOrThrow("data2")
    @JvmField val data3 = cursor.getColumnIndexOrThrow("data3")
    @JvmField val data4 = cursor.getColumnIndexOrThrow("data4")
    @JvmField val data5 = cursor.getColumnIndexOrThrow("data5")
    @JvmField val data6 = cursor.getColumnIndexOrThrow("data6")
    @JvmField val data7 = cursor.getColumnIndexOrThrow("data7")
    @JvmField val data8 = cursor.getColumnIndexOrThrow("data8")
    @JvmField val data9 = cursor.getColumnIndexOrThrow("data9")
    @JvmField val data10 = cursor.getColumnIndexOrThrow("data10")
    // The photo mimetype keeps its bytes in data15.
    @JvmField val photo = cursor.getColumnIndexOrThrow("data15")

    /**
     * dataProjection holds every column looked up above, so a field added here needs its column
     * added there. RawContactSync reads rawContactProjection by position 0 to 3, so a new column
     * belongs at the end.
     */
    companion object {
        /** The Data columns a contact row is built from. */
        @JvmField
        val dataProjection = arrayOf(
            "mimetype", "is_primary", "data1", "data2", "data3", "data4", "data5", "data6", "data7", "data8",
            "data9", "data10", "data15",
        )

        /** The raw contacts columns RawContactSync reads by position: id, account, and whether it was synced. */
        @JvmField
        val rawContactProjection = arrayOf("_id", "account_name", "account_type", "sourceid")
    }
}
