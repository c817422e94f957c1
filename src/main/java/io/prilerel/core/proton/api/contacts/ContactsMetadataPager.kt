/*
 * Wraps the paged contact list in a cold Flow, so every new collection starts again at page 0.
 */
package io.prilerel.core.proton.api.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Every contact's metadata, fetched a page at a time as the collector asks: a collector that stops
 * early (firstOrNull) fetches no further pages.
 */
class ContactsMetadataPager(private val api: ProtonContactsApi) {

    fun metadata(): Flow<ContactMetadataDto> = flow {
        var page = 0
        while (true) {
            val response = api.listContacts(page, PAGE_SIZE)
            for (contact in response.contacts) emit(contact)
            // A short page is the last; so is one that reaches Total.
            if (response.contacts.size < PAGE_SIZE || (page + 1) * PAGE_SIZE >= response.total) break
            page++
        }
    }

    companion object {
        const val PAGE_SIZE = 100
    }
}
