/*
 * A serializable record of one check: the advisories found and when the check ran.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The outcome of one advisory check; stored as JSON in advisory_result_json. */
@Serializable
class AdvisoryResult(val advisories: List<Advisory>, val checkedAt: Long) {
    /** EntryResolver's ResolutionResult(checkedAt, advisories). */
    constructor(checkedAt: Long, advisories: List<Advisory>) : this(advisories, checkedAt)

    /**
     * One shared Json instance; decoding with it skips keys this class does not declare instead of
     * throwing.
     */
    companion object {
        /** Reads results stored by older versions that carried other fields. */
        val json = Json { ignoreUnknownKeys = true }
    }
}
