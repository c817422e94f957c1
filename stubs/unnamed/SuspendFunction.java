// Stands in for the library owner of SuspendingContinuation: the suspend function call(argument)
// that this continuation resumes (no implementer is built).
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendFunction {
    Object call(Object argument, Continuation continuation);
}
