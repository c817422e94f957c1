/*
 * Exposes a single CoroutineContext through getProvider.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ProviderSource {
    CoroutineContext getProvider();
}
