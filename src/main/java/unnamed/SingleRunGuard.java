/*
 * Guard slot with one holder at a time: tryStart succeeds only while running is empty and then
 * fills it with Markers.ACQUIRED, and finish empties it again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;

public final class SingleRunGuard extends GuardSlot {
  public final AtomicReference running = new AtomicReference<>(null);

  @Override
  public final boolean tryStart(GuardOwner owner) {
    AtomicReference running = this.running;
    if (running.get() != null) {
      return false;
    }
    running.set(Markers.ACQUIRED);
    return true;
  }

  @Override
  public final Continuation[] finish(GuardOwner owner) {
    this.running.set(null);
    // No waiting continuations are kept, so there is never anything to resume.
    return AbstractSharedFlowKt.EMPTY_RESUMES;
  }
}
