/*
 * A single-method callback that receives an open contacts provider client and returns any result,
 * so a Kotlin lambda can be passed where it is expected.
 */
package unnamed

import android.content.ContentProviderClient

/** Work on the contacts provider that ContactsAccountCoroutine kind 4 runs with a client it opens and closes. */
fun interface ProviderClientTask {
    fun run(client: ContentProviderClient): Any?
}
