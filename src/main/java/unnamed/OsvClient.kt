package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Client for [osv.dev](https://osv.dev/).
 *
 * The batch endpoint (`/v1/querybatch`) looks up many queries in a
 * single HTTP request.
 *
 * The single vulnerability endpoint (`/v1/vulns/{id}`) fetches the
 * details of one vulnerability id.
 */
class OsvClient {
    /**
     * Redirects are not followed, and connect and read each time out after 20 seconds.
     */
    private val client = OkHttpClient.Builder()
        .proxySelector(AppProxySelector())
        .followRedirects(false)
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * The trailing slash is trimmed so "$base/v1/..." has exactly one slash between host and path.
     */
    private val base = "https://api.osv.dev/".trimEnd('/')
    /**
     * Fields in osv.dev replies that the response classes don't declare are skipped instead of
     * failing decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * POST a batch of [Query] items. Returns one [List] of OSV vulnerability
     * ids per input query (same ordering — `result[i]` corresponds to
     * `queries[i]`).
     *
     * Each query is sent as the package name `group:artifact` with its version.
     */
    suspend fun queryBatch(queries: List<Query>): List<List<String>> {
        // An empty input makes no request and returns an empty list, so the result size still
        // equals the query count.
        if (queries.isEmpty()) return emptyList()
        val payload = json.encodeToString(
            BatchQuery.serializer(),
            BatchQuery(queries = queries.map {
                // Builds the package name as "group:artifact", e.g. group "com.example" and
                // artifact "lib" give "com.example:lib".
                DataItem(
                    `package` = QueryKey(name = "${it.group}:${it.artifact}"),
                    version = it.version,
                )
            }),
        )
        val request = Request.Builder()
            .url("$base/v1/querybatch")
            .post(payload.toRequestBody(JSON_MEDIA_TYPE))
            .build()
        // execute() blocks, so it runs on the IO dispatcher, and use closes the response once the
        // body is read.
        val raw = withContext(Dispatchers.IO) {
            client.newCall(request).execute().use { it.body!!.string() }
        }
        val v = json.decodeFromString(BatchResponse.serializer(), raw)
        // Callers pair result[i] with queries[i], so a count mismatch throws
        // IllegalArgumentException.
        if (v.results.size != queries.size) {
            require(false) {
                "osv.dev returned ${v.results.size} results for ${queries.size} queries"
            }
        }
        return v.results.map { r -> r.vulns.map { it.id } }
    }

    /**
     * Fetch one vulnerability record by [id]. The severity is read from the
     * record's `severity` entry and upper-cased.
     */
    suspend fun getVulnerability(id: String): Vulnerability {
        val request = Request.Builder()
            .url("$base/v1/vulns/$id")
            .get()
            .build()
        val raw = withContext(Dispatchers.IO) {
            client.newCall(request).execute().use { it.body!!.string() }
        }
        val v = json.decodeFromString(VulnerabilityResponse.serializer(), raw)
        // Severity is null when the key is missing or holds JSON null, and "high" becomes "HIGH".
        val severity = v.databaseSpecific?.get("severity")?.let {
            it.jsonPrimitive.contentOrNull
        }?.uppercase()
        return Vulnerability(
            id = v.id,
            summary = v.summary,
            severity = severity,
            aliases = v.aliases,
        )
    }

    companion object {
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}
