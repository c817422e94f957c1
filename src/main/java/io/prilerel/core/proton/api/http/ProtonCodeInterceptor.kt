/*
 * Turns Proton's in-body error Codes into exceptions inside OkHttp's chain. intercept lets the
 * call proceed, reads a JSON reply's envelope through envelopeOf, and throws for any Code other
 * than 0, 1000 or 1001, so the caller never gets that reply.
 */
package io.prilerel.core.proton.api.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A reply with HTTP success but an error Code becomes a ProtonApiException. HTTP errors are left to
 * Retrofit's HttpException, which keeps the status that the outbox's retry rules need.
 */
class ProtonCodeInterceptor : Interceptor {

    /** The fields every Proton reply carries, success or not. */
    @Serializable
    class Envelope(
        @SerialName("Code") val code: Int = 0,
        @SerialName("Error") val error: String? = null,
        @SerialName("Details") val details: JsonObject? = null,
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) return response
        /**
         * A non-JSON reply, or a body that fails to decode, comes back as null and passes through
         * untouched.
         */
        val envelope = envelopeOf(response, json) ?: return response
        // A JSON body without a Code (0) is no Proton envelope.
        if (envelope.code == 0 || envelope.code == SUCCESS || envelope.code == MULTI_STATUS) return response
        /**
         * The reply never reaches the caller, so it is closed here; otherwise its body and
         * connection would stay held.
         */
        response.close()
        throw ProtonApiException(envelope.code, envelope.error)
    }

    companion object {
        const val SUCCESS = 1000
        const val MULTI_STATUS = 1001

        /** Larger bodies are not read for their Code; no error reply comes near this size. */
        private const val PEEK_LIMIT = 16L * 1024 * 1024

        /**
         * ignoreUnknownKeys lets the decoder skip every field of the full reply except the three
         * Envelope reads, and isLenient accepts loosely formatted JSON.
         */
        private val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }

        /**
         * The error an envelope stands for, as intercept raises it (MultiTask kind 14 defers this
         * call; nothing in the app builds that kind, so the request's session and credentials it
         * carries are not read).
         */
        @JvmStatic
        fun interceptEnvelope(envelope: Envelope, session: Any?, credentials: Any?): ProtonApiException =
            ProtonApiException(envelope.code, envelope.error)

        /** The reply's envelope, read without consuming the body; null when it is not JSON. */
        fun envelopeOf(response: Response, json: Json): Envelope? {
            val type = response.body.contentType()
            // The subtype must be exactly json: application/json passes, while
            // application/problem+json has the subtype problem+json and is skipped.
            if (type == null || type.subtype != "json") return null
            return try {
                // peekBody copies up to PEEK_LIMIT bytes and leaves the body unread for the
                // converter. A body over 16,777,216 bytes is cut short, fails to decode and yields
                // null.
                json.decodeFromString(Envelope.serializer(), response.peekBody(PEEK_LIMIT).string())
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
