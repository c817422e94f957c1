// Stands in for lifecycle-runtime's LifecycleRegistry (not served here) as ResourceHolder's service
// dispatcher hands it events: the state it is in after the last one.
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class EventRegistry {
    public Lifecycle.State currentState = Lifecycle.State.INITIALIZED;

    public void handleLifecycleEvent(Lifecycle.Event event) {
        currentState = event.getTargetState();
    }
}
