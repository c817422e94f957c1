// Stands in for lifecycle-runtime's LifecycleRegistry (not served here) as ResourceHolder's service
// dispatcher hands it events: the state it is in after the last one. ResumeTracker (a copy of
// ProcessLifecycleOwner) builds one for its owner and hands it out as its Lifecycle; the stand-in sends
// no events to observers, so it keeps none.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class EventRegistry extends Lifecycle {
    public Lifecycle.State currentState = Lifecycle.State.INITIALIZED;

    public EventRegistry() {
    }

    public EventRegistry(LifecycleOwner owner, boolean enforceMainThread) {
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        currentState = event.getTargetState();
    }

    /**
     * No observer is kept; LifecycleRegistry stores it and moves it through events up to the
     * current state.
     */
    @Override
    public void addObserver(LifecycleObserver observer) {
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return currentState;
    }
}
