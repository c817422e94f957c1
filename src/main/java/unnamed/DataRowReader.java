/*
 * Groups a data-row cursor by raw contact. Each row goes to the ContactBuilder for its
 * raw_contact_id, created the first time that id is seen. Once the cursor is drained, every
 * builder is built into a ContactRow. Reading starts from the cursor's current position, and both
 * maps are LinkedHashMaps, so the result keeps the order in which raw contacts first appeared.
 */
package unnamed;

import android.database.Cursor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads data rows whose column 0 is raw_contact_id, followed by ContactColumns.dataProjection,
 * into one ContactRow per raw contact. A raw contact whose rows make no contact is left out.
 */
public final class DataRowReader {
    private DataRowReader() {
    }

    public static Map readRows(Cursor cursor) {
        // Column indexes are resolved once from the cursor, before any row is read, and reused for
        // every row.
        ContactColumns columns = new ContactColumns(cursor);
        LinkedHashMap builders = new LinkedHashMap();
        while (cursor.moveToNext()) {
            // Boxed as a Long so it can key the map. Rows of the same raw contact, even if not
            // adjacent, reach the same builder.
            Long rawContactId = cursor.getLong(0);
            ContactBuilder builder = (ContactBuilder) builders.get(rawContactId);
            if (builder == null) {
                builder = new ContactBuilder(false);
                builders.put(rawContactId, builder);
            }
            builder.readRow(cursor, columns);
        }
        // A second map holds only the builders that produced a row, still in first-seen order.
        LinkedHashMap rows = new LinkedHashMap();
        for (Map.Entry entry : (Iterable<Map.Entry>) builders.entrySet()) {
            // These rows are not the sync's, so they carry no source id.
            ContactRow row = ((ContactBuilder) entry.getValue()).build(null);
            if (row != null) {
                rows.put(entry.getKey(), row);
            }
        }
        return rows;
    }
}
