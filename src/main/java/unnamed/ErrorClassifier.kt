/*
 * Pulls a numeric error code out of an HTTP error's JSON body. Two checks are built on it: one for
 * a contact the server no longer has, and one that also counts a 404 as final. Reading the body as
 * a string consumes it, so a second protonCode call on the same error gets null.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

/** Reads Proton's error replies. */
object ErrorClassifier {
    /**
     * The "Code" of an HTTP error's JSON body; null when the body is gone, already read or not
     * Proton's JSON.
     */
    fun protonCode(error: HttpException): Int? =
        try {
            val body = error.response()?.errorBody()?.string()
            // A missing Code key, or a Code that is not an integer, gives null through the safe
            // calls. A body that is not a JSON object throws, and that is caught below.
            if (body == null) null else Json.parseToJsonElement(body).jsonObject["Code"]?.jsonPrimitive?.intOrNull
        } catch (e: Exception) {
            // Catching every Exception means a malformed body yields null instead of a new
            // exception replacing the HTTP error.
            null
        }
}

/** Proton answers a read or update of a contact it no longer has with HTTP 422 and Code 2061. */
fun isContactMissing(error: HttpException): Boolean = error.code() == 422 && ErrorClassifier.protonCode(error) == 2061

/** Whether the error says the contact is gone for good (missing, or not found), not a passing failure. */
fun HttpException.classifyTerminal(): Boolean = code() == 404 || isContactMissing(this)
