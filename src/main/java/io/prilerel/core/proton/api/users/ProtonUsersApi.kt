/*
 * Retrofit service: each suspend method sends one GET relative to the base URL and decodes the
 * reply into its response type.
 */
package io.prilerel.core.proton.api.users

import retrofit2.http.GET

/**
 * Proton Users / Key salts API 端点。
 */
interface ProtonUsersApi {

    /**
     * Neither endpoint takes parameters, and the result arrives only through the continuation.
     */
    @GET("core/v4/users")
    suspend fun getUser(): GetUserResponse

    @GET("core/v4/keys/salts")
    suspend fun getKeySalts(): GetKeySaltsResponse
}
