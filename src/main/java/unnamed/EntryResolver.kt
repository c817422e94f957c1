/*
 * Builds a ResolutionResult tagged with g from each group's loaded list. Strings in set are
 * dropped, and repeats within one group are skipped. The first 20 survivors across all groups get
 * a detail lookup through blockSelected, and later ones keep only the group id and the string. A
 * detail whose tags hit set yields null, so that entry is left out.
 */
package unnamed

class EntryResolver(@JvmField val source: EntrySource) {

    companion object {}

    suspend fun evaluateResolution(
        a: List<EntryGroup>,
        set: Set<String>,
        g: Long
    ): ResolutionResult {
        val lists = source.loadLists(a)
        val resolved = ArrayList<ResolvedEntry>()
        var intrinsic = 0
        // zip stops at the shorter of a and lists, so a group with no matching loaded list is
        // skipped.
        for ((a1, b1) in a.zip(lists)) {
            val list1 = b1.filter { !set.contains(it) }
            for (o in list1.distinct()) {
                // Only the first 20 entries are looked up in detail; the rest get plain entries
                val y = if (intrinsic < 20) {
                    // The count rises before the lookup, so an entry that blockSelected drops
                    // still uses up one of the 20 lookups.
                    intrinsic++
                    blockSelected(a1, o, set)
                } else {
                    ResolvedEntry(a1.id(), o, null, null, emptyList())
                }
                if (y != null) {
                    resolved.add(y)
                }
            }
        }
        return ResolutionResult(g, resolved)
    }

    suspend fun blockSelected(a: EntryGroup, b: String, set: Set<String>): ResolvedEntry? {
        val details = source.loadDetails(b)
        if (details.tags.any { set.contains(it) }) {
            return null
        }
        val id = a.id()
        val tags = details.tags
        val title = details.title
        val detail = details.detail
        return ResolvedEntry(id, b, title, detail, tags)
    }
}
