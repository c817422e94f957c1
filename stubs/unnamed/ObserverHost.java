package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Stands in for a lifecycle owner (androidx LifecycleOwner under the name DispatchThunk kind 13 calls).
 */
public interface ObserverHost {
    Lifecycle lifecycle();
}
