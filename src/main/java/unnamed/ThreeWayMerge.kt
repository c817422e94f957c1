/*
 * Merges one contact's fields against a common base. mergeScalar handles single values, mergeList
 * handles keyed lists, and an overload treats a whole list as one value. All of them append to a
 * conflicts list the caller passes in and reads afterwards. A conflict never stops the merge: both
 * sides are recorded, and the remote value wins for scalars while the local item is kept for
 * lists.
 */
package unnamed

/** A field the phone and Proton both changed, differently, since the merge base. */
data class ContactFieldConflict(val fieldName: String, val local: Any?, val remote: Any?)

/**
 * Three-way merge of one value: a side that still has the base value takes the other side's;
 * two different changes are a conflict (recorded, and the remote value returned).
 */
fun <T> mergeScalar(fieldName: String, base: T, local: T, remote: T, conflicts: MutableList<ContactFieldConflict>): T =
    when {
        /**
         * Example: base a, local b, remote a gives b. Equal sides give local even when both
         * changed it the same way.
         */
        local == remote || remote == base -> local
        /**
         * Example: base a, local a, remote c gives c.
         */
        local == base -> remote
        else -> {
            // Example: base a, local b, remote c records (b, c) and returns c.
            conflicts.add(ContactFieldConflict(fieldName, local, remote))
            remote
        }
    }

/**
 * Three-way merge of a list, item by item under [key]: an item either side removed since the base
 * is gone, an item either side added is kept, in local order then remote order. An item both
 * sides hold under one key with different values is a conflict.
 */
fun <T, K> mergeList(
    fieldName: String,
    base: List<T>,
    local: List<T>,
    remote: List<T>,
    key: (T) -> K,
    conflicts: MutableList<ContactFieldConflict>,
): List<T> {
    // Keys are put in sets for constant-time membership tests, and remote is indexed by key; with
    // duplicate keys, the last remote item wins.
    val baseKeys = base.mapTo(HashSet(), key)
    val remoteByKey = remote.associateBy(key)
    val localKeys = local.mapTo(HashSet(), key)
    val merged = ArrayList<T>()
    // Example with items as their own keys: base [x, y], local [x, z], remote [y, w]. z is kept, x
    // is dropped because remote removed it, and w is appended; y was removed locally, so it stays
    // out. Result [z, w].
    for (item in local) {
        val k = key(item)
        val remoteItem = remoteByKey[k]
        when {
            // Kept on both sides (or added on both): one copy; values that differ conflict.
            remoteItem != null -> {
                // Whole-item equality decides the conflict, and the local item is kept either way.
                if (remoteItem != item) conflicts.add(ContactFieldConflict(fieldName, item, remoteItem))
                merged.add(item)
            }
            // Added on the phone.
            k !in baseKeys -> merged.add(item)
            // Otherwise Proton removed it.
        }
    }
    // Added on Proton.
    remote.filterTo(merged) { key(it) !in baseKeys && key(it) !in localKeys }
    // Local items come first in their order, followed by remote additions in theirs.
    return merged
}

/** A list merged as one value (notes), typed as a list so a default can follow an elvis. */
fun mergeScalar(fieldName: String, base: List<Any?>?, local: List<Any?>?, remote: List<Any?>?, conflicts: MutableList<ContactFieldConflict>): List<Any?>? =
    mergeScalar<List<Any?>?>(fieldName, base, local, remote, conflicts)
