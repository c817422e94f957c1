/*
 * Builds one OkHttp stack and the Retrofit services on it, all reading the given session. Every
 * request gets the app version header, and also the auth headers once the session holds both a uid
 * and an access token. The header interceptor is added first, so each later interceptor sees the
 * request with its headers. On a 401 the authenticator refreshes through baseClient, writes the
 * new token into the session and re-sends. The services are created at construction, so config
 * must be complete by then; the session is read again for each request.
 */
package io.prilerel.core.proton.api.retrofit

import io.prilerel.core.proton.api.InMemorySession
import io.prilerel.core.proton.api.ProtonApiConfig
import io.prilerel.core.proton.api.addresses.ProtonAddressesApi
import io.prilerel.core.proton.api.auth.ProtonAuthApi
import io.prilerel.core.proton.api.auth.RefreshRequest
import io.prilerel.core.proton.api.auth.RefreshResponse
import io.prilerel.core.proton.api.contacts.ProtonContactsApi
import io.prilerel.core.proton.api.http.AppVersionRejectionInterceptor
import io.prilerel.core.proton.api.http.FibonacciBackoffInterceptor
import io.prilerel.core.proton.api.http.HumanVerificationInterceptor
import io.prilerel.core.proton.api.http.HumanVerificationTokenSource
import io.prilerel.core.proton.api.http.ProtonCodeInterceptor
import io.prilerel.core.proton.api.http.SessionRevokedException
import io.prilerel.core.proton.api.labels.ProtonLabelsApi
import io.prilerel.core.proton.api.users.ProtonUsersApi
import kotlinx.serialization.json.Json
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.create
import java.util.concurrent.TimeUnit

/**
 * The Proton API client: one OkHttp client that sends the session headers, retries throttled
 * requests, handles human verification and maps Proton's error codes, plus the token refresh on
 * HTTP 401 when [refresh] is given; Retrofit interfaces over it.
 */
class ProtonApiFactory @JvmOverloads constructor(
    val config: ProtonApiConfig,
    val session: InMemorySession,
    private val refresh: RefreshConfig? = null,
    private val hvTokens: HumanVerificationTokenSource?,
) {

    /**
     * How a 401 is answered: [refreshToken] gives the stored refresh token, [saveTokens] keeps the new
     * access and refresh tokens, and [session] gets the new access token.
     */
    class RefreshConfig(
        val session: InMemorySession,
        val refreshToken: () -> String?,
        val saveTokens: (accessToken: String, refreshToken: String) -> Unit,
    )

    /**
     * encodeDefaults sends fields that hold their default values in request bodies, which
     * kotlinx.serialization would otherwise leave out; ignoreUnknownKeys lets replies carry fields
     * the DTOs lack.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    /** Everything but the refresh; the refresh call itself goes through this one. */
    private val baseClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(Interceptor { chain -> chain.proceed(withSessionHeaders(chain.request())) })
        .addInterceptor(FibonacciBackoffInterceptor())
        .addInterceptor(HumanVerificationInterceptor(hvTokens, config.verificationUrl))
        .addInterceptor(AppVersionRejectionInterceptor())
        .addInterceptor(ProtonCodeInterceptor())
        .build()

    /**
     * newBuilder shares baseClient's interceptors and connection pool. Only this client has the
     * authenticator, so a 401 on the refresh call comes back as a failed reply and does not start
     * another refresh.
     */
    private val client: OkHttpClient = refresh?.let { baseClient.newBuilder().authenticator(refreshAuthenticator(it)).build() }
        ?: baseClient

    /**
     * Retrofit needs config.baseUrl to end with a slash, and refreshTokens appends its path to the
     * same string.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(config.baseUrl)
        .client(client)
        .addConverterFactory(json.asConverterFactory(JSON))
        .build()

    val auth: ProtonAuthApi = retrofit.create()
    val users: ProtonUsersApi = retrofit.create()
    val addresses: ProtonAddressesApi = retrofit.create()
    val contacts: ProtonContactsApi = retrofit.create()
    val labels: ProtonLabelsApi = retrofit.create()

    private fun withSessionHeaders(request: Request): Request {
        // header() replaces any value the request already had for that name.
        val builder = request.newBuilder().header("x-pm-appversion", config.appVersion)
        val uid = session.uid
        val accessToken = session.accessToken
        // Before sign-in, or with only one of uid and token set, the request goes out without
        // x-pm-uid and Authorization.
        if (uid != null && accessToken != null) {
            builder.header("x-pm-uid", uid).header("Authorization", "Bearer $accessToken")
        }
        return builder.build()
    }

    /**
     * On a 401, refreshes once and re-sends with the new token. Calls that fail together refresh once:
     * a call whose token is already replaced only re-sends. A refused refresh revokes the session.
     */
    private fun refreshAuthenticator(refresh: RefreshConfig) = Authenticator { _, response ->
        // The re-sent request was refused too: give the 401 to the caller.
        if (response.priorResponse != null) return@Authenticator null
        // The token the failed request was sent with; null if it went out with no Authorization
        // header.
        val failedToken = response.request.header("Authorization")?.removePrefix("Bearer ")
        // Concurrent 401s wait here one at a time. For example, two calls sent with token A both
        // fail. The first refreshes to B; the second then finds B in the session, which differs
        // from A, and re-sends with B without refreshing.
        synchronized(refresh) {
            val current = refresh.session.accessToken
            val accessToken = if (current != null && current != failedToken) current else refreshTokens(refresh, response.code)
            // Requests that an authenticator re-sends skip the application interceptors, so the
            // new token is set here; all other headers are copied from the failed request.
            response.request.newBuilder().header("Authorization", "Bearer $accessToken").build()
        }
    }

    private fun refreshTokens(refresh: RefreshConfig, status: Int): String {
        // With no uid or no stored refresh token there is nothing to refresh with, so the 401's
        // own status is reported.
        val uid = refresh.session.uid ?: throw SessionRevokedException(status)
        val refreshToken = refresh.refreshToken() ?: throw SessionRevokedException(status)
        val body = json.encodeToString(RefreshRequest.serializer(), RefreshRequest(uid, refreshToken))
        val request = Request.Builder()
            .url(config.baseUrl + "auth/v4/refresh")
            .post(body.toRequestBody(JSON))
            .build()
        // The refresh is sent through baseClient, so its interceptors apply: an error Code in a
        // 2xx reply raises ProtonApiException here, not SessionRevokedException. use closes the
        // reply either way.
        val refreshed: RefreshResponse = baseClient.newCall(request).execute().use { reply: Response ->
            if (!reply.isSuccessful) throw SessionRevokedException(reply.code)
            json.decodeFromString(RefreshResponse.serializer(), reply.body.string())
        }
        // A reply without a uid keeps the current one.
        refresh.session.update(refreshed.uid ?: uid, refreshed.accessToken)
        refresh.saveTokens(refreshed.accessToken, refreshed.refreshToken)
        return refreshed.accessToken
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
