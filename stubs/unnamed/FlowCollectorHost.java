// Stands in for the library owner of SuspendContinuation2: the suspend function emitTo(name, flow)
// that this continuation resumes (no implementer is built).
package unnamed;

import kotlin.coroutines.Continuation;

public interface FlowCollectorHost {
    Object emitTo(Object name, Object flow, Continuation continuation);
}
