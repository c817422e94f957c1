// Stands in for kotlinx.coroutines' internal AbstractSharedFlowSlot as SingleRunGuard (a copy of
// StateFlowSlot) overrides it: tryStart = allocateLocked, finish = freeLocked (the library's names differ).
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class GuardSlot {
    public abstract boolean tryStart(GuardOwner owner);

    public abstract Continuation[] finish(GuardOwner owner);
}
