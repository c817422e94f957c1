/*
 * Defines the advisory source EntryResolver reads from, together with its osv.dev implementation.
 * loadLists sends all groups in one batch and gets back id lists in group order. loadDetails
 * fetches one record by id. The aliases let EntryResolver use its own names for the advisory types
 * without new classes.
 */
package unnamed

// EntryResolver's names for the advisory lookup's types (one concept, one class).
typealias EntryGroup = PackageCoordinate
typealias ResolvedEntry = Advisory
typealias ResolutionResult = AdvisoryResult

/** Where EntryResolver gets its advisory ids (one list per group, in order) and each id's record. */
interface EntrySource {
    suspend fun loadLists(groups: List<EntryGroup>): List<List<String>>

    suspend fun loadDetails(id: String): OsvClient.Vulnerability
}

/** osv.dev as EntryResolver's source: the batch query and the record endpoint of [OsvClient]. */
class OsvEntrySource(private val client: OsvClient) : EntrySource {
    // A group's name is "group:artifact", the form queryBatch sends.
    override suspend fun loadLists(groups: List<EntryGroup>): List<List<String>> =
        client.queryBatch(groups.map { OsvClient.Query(it.name.substringBefore(':'), it.name.substringAfter(':'), it.version) })

    /**
     * One request per id, with no caching in this class.
     */
    override suspend fun loadDetails(id: String): OsvClient.Vulnerability = client.getVulnerability(id)
}
