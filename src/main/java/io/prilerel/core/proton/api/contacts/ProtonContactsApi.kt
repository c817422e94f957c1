/*
 * Retrofit contact calls. listContacts pages through metadata, getContact fetches one contact with
 * its cards, and createContacts posts a batch. updateContact replaces a contact's cards, while
 * delete, label and unlabel each send a list in one PUT.
 */
package io.prilerel.core.proton.api.contacts

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProtonContactsApi {
    /** Page counts from 0. */
    @GET("contacts/v4/contacts")
    suspend fun listContacts(@Query("Page") page: Int, @Query("PageSize") pageSize: Int): ListContactsResponse

    @GET("contacts/v4/contacts/{id}")
    suspend fun getContact(@Path("id") id: String): GetContactResponse

    @POST("contacts/v4/contacts")
    suspend fun createContacts(@Body request: CreateContactsRequest): CreateContactsResponse

    @PUT("contacts/v4/contacts/{id}")
    suspend fun updateContact(@Path("id") id: String, @Body request: UpdateContactRequest): GetContactResponse

    @PUT("contacts/v4/contacts/delete")
    suspend fun deleteContacts(@Body request: BulkDeleteRequest): BulkDeleteResponse

    /**
     * Label and unlabel share one request body and reply type and differ only in their path.
     */
    @PUT("contacts/v4/contacts/emails/label")
    suspend fun labelContactEmails(@Body request: LabelContactEmailsRequest): LabelContactEmailsResponse

    @PUT("contacts/v4/contacts/emails/unlabel")
    suspend fun unlabelContactEmails(@Body request: LabelContactEmailsRequest): LabelContactEmailsResponse
}
