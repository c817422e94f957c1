// Stands in for the library owner of SuspendState: the suspend function resume(controlToken,
// timeToken) that this continuation resumes (no implementer is built).
package unnamed;

import kotlin.coroutines.Continuation;

public interface Coroutine {
    Object resume(long controlToken, long timeToken, Continuation continuation);
}
