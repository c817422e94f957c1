// Stands in for kotlin-stdlib's internal kotlin.coroutines.jvm.internal.BaseContinuationImpl as the
// base of RestrictedSuspendImpl (= RestrictedContinuationImpl).
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImplRestricted extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public ContinuationImplRestricted(Continuation completion) {
        // No check on completion's context; kotlin-stdlib's RestrictedContinuationImpl requires
        // EmptyCoroutineContext.
        super(completion);
    }
}
