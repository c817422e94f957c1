/*
 * Builds an index from a raw contacts cursor that groups each row's id and deleted flag under its
 * source id. Rows without a source id are left out. An empty cursor yields an empty map straight
 * away, without looking up any columns.
 */
package unnamed;

import android.database.Cursor;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class RawContactIndexer {
    public static ContactIndex indexBySourceId(Cursor cursor) {
        if (cursor.getCount() == 0) {
            return new ContactIndex(MapsKt.emptyMap(), false);
        }
        int idColumn = cursor.getColumnIndexOrThrow("_id");
        int sourceIdColumn = cursor.getColumnIndexOrThrow("sourceid");
        int deletedColumn = cursor.getColumnIndexOrThrow("deleted");
        int count = cursor.getCount();
        HashMap map = new HashMap(count);
        // moveToNext starts from the cursor's current position, so the cursor must be positioned
        // before the first row.
        while (cursor.moveToNext()) {
            String sourceId = cursor.getString(sourceIdColumn);
            if (sourceId != null) {
                Object refs = map.get(sourceId);
                if (refs == null) {
                    // A new key has one row so far, so the list starts with room for one entry.
                    refs = new ArrayList(1);
                    map.put(sourceId, refs);
                }
                long id = cursor.getLong(idColumn);
                // Only the value 1 counts as deleted; any other value is stored as not deleted.
                boolean deleted = cursor.getInt(deletedColumn) == 1;
                ((Collection) refs).add(new RawContactRef(deleted, id));
            }
        }
        return new ContactIndex(map, false);
    }
}
