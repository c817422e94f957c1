package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * Stands in for the lifecycle observer the toolkit adds to its host; it observes no event itself.
 */
public final class HostObserver implements LifecycleObserver {
    public final ObserverHost host;

    public HostObserver(ObserverHost host) {
        this.host = host;
    }
}
