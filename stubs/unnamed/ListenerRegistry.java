// Stands in for Compose's Latch as KeyEventHandler kind 4 (a waiter's cancellation) reads it: its lock and
// the continuations waiting for it to open.
package unnamed;

import java.util.ArrayList;

public final class ListenerRegistry {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
}
