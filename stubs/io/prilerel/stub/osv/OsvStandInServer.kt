// Stands in for osv.dev's API (api.osv.dev), which can't be had here: a small working server on
// 127.0.0.1 (JDK HttpServer) holding advisories in memory and answering the two endpoints the app's
// OsvClient calls, POST /v1/querybatch and GET /v1/vulns/{id}, matching packages by ecosystem, name
// and version as osv.dev does for an exact version list.
package io.prilerel.stub.osv

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * Seed it with [addAdvisory], [start] it, and point OsvClient's base URL at [baseUrl] (the system
 * property `io.prilerel.osv.baseUrl`). An unknown advisory id answers 404, a body that is not a
 * batch query 400, as osv.dev does.
 */
class OsvStandInServer {

    /** One advisory affecting the listed versions of one package. */
    class Advisory(
        val id: String,
        val summary: String,
        val severity: String?,
        val aliases: List<String>,
        val ecosystem: String,
        val packageName: String,
        val versions: Set<String>,
        val modified: String,
    )

    private val advisories = ConcurrentHashMap<String, Advisory>()
    private var server: HttpServer? = null

    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}"

    fun addAdvisory(
        id: String,
        packageName: String,
        versions: Set<String>,
        summary: String,
        severity: String? = null,
        aliases: List<String> = emptyList(),
        ecosystem: String = "Maven",
    ) {
        // Every advisory gets the same modified time, whereas osv.dev reports when each record
        // last changed.
        advisories[id] = Advisory(id, summary, severity, aliases, ecosystem, packageName, versions, "2026-01-01T00:00:00Z")
    }

    fun start() {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/v1/querybatch") { exchange -> answer(exchange) { queryBatch(exchange) } }
        http.createContext("/v1/vulns/") { exchange -> answer(exchange) { vulnerability(exchange) } }
        http.start()
        server = http
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange, handler: () -> Pair<Int, JsonObject>) {
        val (status, body) = try {
            handler()
        } catch (e: IllegalArgumentException) {
            400 to error(3, e.message ?: "Invalid query.")
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun error(code: Int, message: String) = buildJsonObject {
        put("code", code)
        put("message", message)
    }

    /** One result per query, in order; a result without matches is an empty object. */
    private fun queryBatch(exchange: HttpExchange): Pair<Int, JsonObject> {
        if (exchange.requestMethod != "POST") return 405 to error(12, "Method not allowed.")
        val request = try {
            Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        } catch (e: Exception) {
            throw IllegalArgumentException("Invalid JSON.")
        }
        val queries = request["queries"]?.jsonArray ?: throw IllegalArgumentException("No queries.")
        return 200 to buildJsonObject {
            putJsonArray("results") {
                for (query in queries) {
                    val item = query.jsonObject
                    val pkg = item["package"]?.jsonObject ?: throw IllegalArgumentException("No package.")
                    // Only a name with an ecosystem is read, while osv.dev also accepts a purl in
                    // package and a commit query, both of which get 400 here.
                    val name = pkg["name"]?.jsonPrimitive?.content ?: throw IllegalArgumentException("No package name.")
                    val ecosystem = pkg["ecosystem"]?.jsonPrimitive?.content
                        ?: throw IllegalArgumentException("Ecosystem not specified.")
                    val version = item["version"]?.jsonPrimitive?.content
                    val matches = advisories.values
                        .filter { it.ecosystem == ecosystem && it.packageName == name && (version == null || version in it.versions) }
                        .sortedBy { it.id }
                    addJsonObject {
                        if (matches.isNotEmpty()) {
                            putJsonArray("vulns") {
                                for (match in matches) {
                                    addJsonObject {
                                        put("id", match.id)
                                        put("modified", match.modified)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun vulnerability(exchange: HttpExchange): Pair<Int, JsonObject> {
        if (exchange.requestMethod != "GET") return 405 to error(12, "Method not allowed.")
        val id = exchange.requestURI.path.removePrefix("/v1/vulns/")
        val advisory = advisories[id] ?: return 404 to error(5, "Bug not found.")
        return 200 to buildJsonObject {
            put("id", advisory.id)
            put("summary", advisory.summary)
            put("modified", advisory.modified)
            putJsonArray("aliases") { advisory.aliases.forEach { add(JsonPrimitive(it)) } }
            // The affected entry holds only a version list, with none of the ranges that osv.dev
            // records often carry.
            putJsonArray("affected") {
                addJsonObject {
                    putJsonObject("package") {
                        put("ecosystem", advisory.ecosystem)
                        put("name", advisory.packageName)
                    }
                    putJsonArray("versions") { advisory.versions.sorted().forEach { add(JsonPrimitive(it)) } }
                }
            }
            if (advisory.severity != null) {
                putJsonObject("database_specific") { put("severity", advisory.severity) }
            }
        }
    }
}
