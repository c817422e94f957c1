/*
 * Retrofit call for the account's addresses and their keys.
 */
package io.prilerel.core.proton.api.addresses

import retrofit2.http.GET

interface ProtonAddressesApi {
    @GET("core/v4/addresses")
    suspend fun getAddresses(): GetAddressesResponse
}
