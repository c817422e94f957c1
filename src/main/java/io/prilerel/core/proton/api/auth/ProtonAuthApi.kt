/*
 * Retrofit sign-in calls in the order they are made: info fetches the SRP parameters, auth posts
 * the proof, and twoFactor sends the code of the second factor.
 */
package io.prilerel.core.proton.api.auth

import retrofit2.http.Body
import retrofit2.http.POST

/** Sign-in: SRP parameters, the SRP proof exchange, then the second factor. Refresh runs in the factory. */
interface ProtonAuthApi {
    @POST("auth/v4/info")
    suspend fun info(@Body request: AuthInfoRequest): InfoResponse

    @POST("auth/v4")
    suspend fun auth(@Body request: AuthRequest): AuthResponse

    @POST("auth/v4/2fa")
    suspend fun twoFactor(@Body request: TwoFactorRequest): TwoFactorResponse
}
