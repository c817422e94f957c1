package unnamed

import kotlinx.serialization.Serializable

/** One osv.dev advisory for one package, as kept in advisory_result_json. */
@Serializable
class Advisory(val packageName: String, val advisoryId: String, val summary: String?, val severity: String?)
