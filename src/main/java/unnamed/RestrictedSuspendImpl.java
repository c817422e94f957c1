/*
 * Base continuation for restricted suspending functions. It rejects any caller continuation whose
 * context is not EmptyCoroutineContext, and it always reports that empty context as its own.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedSuspendImpl extends ContinuationImplRestricted {
    public RestrictedSuspendImpl(Continuation continuation) {
        super(continuation);
        // A null continuation passes this check; only a non-empty context is rejected.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            Errors.raise("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
