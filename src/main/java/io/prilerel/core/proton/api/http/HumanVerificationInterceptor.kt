/*
 * Every request asks the token source for a token and, when one exists, carries it with its type
 * header. A reply whose code is not 9001 passes through unchanged. A 9001 closes the reply, drops
 * a token that was sent, and throws with the page from pageUrl, which is null when the details
 * give neither a page nor a challenge token.
 */
package io.prilerel.core.proton.api.http

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the solved verification token with the requests that follow, and turns a 9001 reply into a
 * HumanVerificationRequiredException naming the page where the user solves it. The login model's
 * retry (auth info, then auth) must carry the token on both requests, so a reply that needed no
 * verification does not spend it.
 */
class HumanVerificationInterceptor(
    private val tokens: HumanVerificationTokenSource?,
    private val verificationUrl: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // A null source acts as one with no token, so requests go out unchanged.
        val token = tokens?.token()
        val request = if (token == null) {
            chain.request()
        } else {
            chain.request().newBuilder()
                .header(TOKEN_HEADER, token)
                .header(TOKEN_TYPE_HEADER, tokens?.tokenType() ?: "captcha")
                .build()
        }
        val response = chain.proceed(request)
        val envelope = ProtonCodeInterceptor.envelopeOf(response, json)
        if (envelope == null || envelope.code != HUMAN_VERIFICATION_REQUIRED) return response
        // Closed before throwing because the caller never gets this reply.
        response.close()
        // The token is sent until Proton asks again: then it is spent, and the new page gives another.
        if (token != null) tokens?.clear()
        throw HumanVerificationRequiredException(pageUrl(envelope), envelope.error)
    }

    /** The page the 9001 details name, else the configured page with its methods and token. */
    private fun pageUrl(envelope: ProtonCodeInterceptor.Envelope): String? {
        // A WebUrl string always wins. Otherwise, with challenge abc and methods captcha and
        // email, the result is the configured page plus methods=captcha,email and token=abc as
        // encoded query parameters. Missing details, a missing challenge or an unparseable
        // configured URL give null.
        val details = envelope.details ?: return null
        (details["WebUrl"] as? JsonPrimitive)?.contentOrNull?.let { return it }
        val challenge = (details["HumanVerificationToken"] as? JsonPrimitive)?.contentOrNull ?: return null
        // Non-string entries are skipped, and a missing array gives an empty methods parameter.
        val methods = (details["HumanVerificationMethods"] as? JsonArray)
            ?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
            .orEmpty()
        return verificationUrl.toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("methods", methods.joinToString(","))
            ?.addQueryParameter("token", challenge)
            ?.build()
            ?.toString()
    }

    companion object {
        const val HUMAN_VERIFICATION_REQUIRED = 9001
        const val TOKEN_HEADER = "x-pm-human-verification-token"
        const val TOKEN_TYPE_HEADER = "x-pm-human-verification-token-type"

        /** Settings of the JSON that reads 9001 details: lenient about fields this app ignores. */
        @JvmStatic
        fun buildCaptchaMetadata(builder: JsonBuilder): JsonBuilder = builder.apply {
            ignoreUnknownKeys = true
        }

        private val json = Json { buildCaptchaMetadata(this) }
    }
}
