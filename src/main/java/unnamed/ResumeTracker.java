/*
 * A process-wide LifecycleOwner singleton that counts resumes and turns the first one into either
 * an ON_RESUME dispatch through its registry or the removal of a delayed callback from handler.
 */
package unnamed;

import android.os.Handler;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeTracker implements LifecycleOwner {
    public static final ResumeTrackerCompanion Companion = new ResumeTrackerCompanion();
    public static final ResumeTracker instance = new ResumeTracker();
    public int counter;
    /**
     * Only the step from 0 to 1 triggers work; later resumes just increment the count.
     */
    public int resumedCount;
    public boolean resumePending = true;
    public boolean pending = true;
    public Handler handler;
    public final EventRegistry registry =
        new EventRegistry(this, true);
    public final DelayedRunnable delayedRunnable = new DelayedRunnable(this, (byte) 10);
    public final ConnectionHolder connectionHolder = new ConnectionHolder(this, (byte) 28);

    // The first resume either dispatches ON_RESUME or cancels the delayed callback
    public final void onResumed() {
        int count = this.resumedCount + 1;
        this.resumedCount = count;
        if (count != 1) {
            return;
        }
        if (this.resumePending) {
            this.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            this.resumePending = false;
        } else {
            // handler must be set before this branch runs: the getClass call fails on null before
            // removeCallbacks is reached.
            Handler handler = this.handler;
            DelayedRunnable delayed = this.delayedRunnable;
            handler.getClass();
            handler.removeCallbacks(delayed);
        }
    }

    @Override
    public final EventRegistry getLifecycle() {
        return this.registry;
    }
}
