/*
 * Lets the request run, then reads Proton's code from the reply. Codes 5003 and 5005 close the
 * reply and throw, and every other reply, including one with no readable envelope, passes through
 * unchanged.
 */
package io.prilerel.core.proton.api.http

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.Interceptor
import okhttp3.Response

/** Turns Proton's "app version refused" codes, whatever the HTTP status, into AppVersionRejectedException. */
class AppVersionRejectionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val envelope = ProtonCodeInterceptor.envelopeOf(response, json)
        if (envelope == null || envelope.code !in REJECTED_CODES) return response
        // Closed before throwing because the caller never receives this reply and could not
        // release its connection.
        response.close()
        throw AppVersionRejectedException(envelope.code, envelope.error)
    }

    companion object {
        /** 5003: this app version is no longer accepted; 5005: the API version is. */
        val REJECTED_CODES = setOf(5003, 5005)

        @JvmStatic
        fun configure(builder: JsonBuilder): JsonBuilder = builder.apply {
            ignoreUnknownKeys = true
        }

        private val json = Json { configure(this) }
    }
}
