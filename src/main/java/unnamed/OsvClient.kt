package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Client for [osv.dev](https://osv.dev/).
 *
 * The batch endpoint (`/v1/querybatch`) looks up many queries in a
 * single HTTP request.
 *
 * The single vulnerability endpoint (`/v1/vulns/{id}`) fetches the
 * details of one vulnerability id.
 *
 * The base URL is a setting: the system property [BASE_URL_PROPERTY] when set, else osv.dev itself.
 */
class OsvClient {
    /**
     * Redirects are not followed, and connect and read each time out after 20 seconds.
     */
    @JvmField val httpClient: OkHttpClient = OkHttpClient.Builder()
        .proxySelector(AppProxySelector())
        .followRedirects(false)
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * The trailing slash is trimmed so "$base/v1/..." has exactly one slash between host and path.
     */
    private val base = (System.getProperty(BASE_URL_PROPERTY) ?: "https://api.osv.dev/").trimEnd('/')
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
            httpClient.newCall(request).execute().use { successfulBody(it) }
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
            httpClient.newCall(request).execute().use { successfulBody(it) }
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

    /**
     * Looks up every coordinate through the first commit's [EntryResolver] (one batch request, then
     * the records of the first 20 advisory ids found; ids, or aliases, in [dependencyNames] are left
     * out) and returns the advisories found, each under its package's [PackageCoordinate.key].
     */
    suspend fun query(coordinates: List<PackageCoordinate>, dependencyNames: Set<String>): AdvisoryResult =
        EntryResolver(OsvEntrySource(this)).evaluateResolution(coordinates, dependencyNames, System.currentTimeMillis())

    /** A reply outside 2xx is an error, not a body to decode. */
    private fun successfulBody(response: Response): String {
        if (!response.isSuccessful) {
            throw IOException("osv.dev answered HTTP ${response.code}")
        }
        return response.body.string()
    }

    class Query(val group: String, val artifact: String, val version: String)

    @Serializable
    class BatchQuery(val queries: List<DataItem>)

    @Serializable
    class DataItem(val `package`: QueryKey, val version: String)

    /** OSV needs the ecosystem beside the name, so it is sent although it has a default. */
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    class QueryKey(val name: String, @EncodeDefault val ecosystem: String = "Maven")

    @Serializable
    class BatchResponse(val results: List<BatchResult>)

    /** osv.dev leaves out `vulns` for a package with none. */
    @Serializable
    class BatchResult(val vulns: List<VulnerabilityId> = emptyList())

    @Serializable
    class VulnerabilityId(val id: String)

    @Serializable
    class VulnerabilityResponse(
        val id: String,
        val summary: String? = null,
        val aliases: List<String> = emptyList(),
        @SerialName("database_specific") val databaseSpecific: JsonObject? = null,
    )

    /** One osv.dev record as this client reads it (the screen's item is unnamed.Vulnerability). */
    class Vulnerability(val id: String, val summary: String?, val severity: String?, val aliases: List<String>) {
        // EntryResolver reads a record as its title, detail and tags.
        val title: String? get() = summary
        val detail: String? get() = severity
        val tags: List<String> get() = aliases
    }

    companion object {
        const val BASE_URL_PROPERTY = "io.prilerel.osv.baseUrl"

        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}
