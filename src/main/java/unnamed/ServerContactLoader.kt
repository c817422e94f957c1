package unnamed

import io.prilerel.core.proton.api.contacts.ContactDto
import io.prilerel.core.proton.api.contacts.ProtonContactsApi
import io.prilerel.core.proton.api.retrofit.ProtonApiFactory
import kotlin.coroutines.Continuation

/**
 * Proton's copy of a contact, fetched and decrypted by this card decryptor: SwitchingSuspendLambda
 * label 10, whose value is the contact id (the push engine's fetchServerContact).
 */
@Suppress("UNCHECKED_CAST")
suspend fun ComponentAdapter.load(api: ProtonApiFactory, id: String): Contact? =
    (SwitchingSuspendLambda(this, api, null, 10.toByte()) as suspend (String) -> Contact?)(id)

/** Label 10 hands the fetched card set to the adapter as a function: convertContact. */
operator fun ComponentAdapter.invoke(dto: ContactDto): Contact = convertContact(dto)

/** getContact as label 10 calls it, with its own continuation. */
fun ProtonContactsApi.getContact(id: String, continuation: Continuation<*>): Any? =
    callSuspending(continuation) { getContact(id) }
