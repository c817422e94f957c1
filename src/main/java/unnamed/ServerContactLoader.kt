package unnamed

import io.prilerel.core.proton.api.retrofit.ProtonApiFactory

/**
 * Proton's copy of a contact, fetched and decrypted by this card decryptor: SwitchingSuspendLambda
 * label 10, whose value is the contact id (the push engine's fetchServerContact).
 */
@Suppress("UNCHECKED_CAST")
suspend fun ComponentAdapter.load(api: ProtonApiFactory, id: String): Contact? =
    (SwitchingSuspendLambda(this, api, null, 10.toByte()) as suspend (String) -> Contact?)(id)
