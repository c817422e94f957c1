package unnamed

import kotlinx.serialization.Serializable

/**
 * One osv.dev advisory for one package, as kept in advisory_result_json (EntryResolver's
 * ResolvedEntry: the summary is its title, the severity its detail, the aliases its tags).
 */
@Serializable
class Advisory(
    val packageName: String,
    val advisoryId: String,
    val summary: String?,
    val severity: String?,
    val aliases: List<String> = emptyList(),
)
