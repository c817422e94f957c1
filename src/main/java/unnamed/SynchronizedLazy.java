/*
 * Thread-safe lazy holder using double-checked locking. The volatile value starts at the
 * UNINITIALIZED_VALUE sentinel. The first getValue runs the initializer under the lock and
 * publishes its result, and later reads return the result without locking.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import java.io.Serializable;

public final class SynchronizedLazy implements Lazy, Serializable {
    public Function0 initializer;
    public volatile Object value;
    public final Object lock;

    @Override
    public final Object getValue() {
        Object current = this.value;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (current != uninitialized) {
            return current;
        }
        Object computed;
        synchronized (this.lock) {
            computed = this.value;
            // Checked again inside the lock, so a thread that waited behind another one reuses
            // that result instead of running the initializer twice.
            if (computed == uninitialized) {
                Function0 init = this.initializer;
                init.getClass();
                // If the initializer throws, value stays at the sentinel and the initializer is
                // kept, so the next getValue tries again.
                computed = init.invoke();
                this.value = computed;
                // Clearing the initializer after success releases whatever it captured.
                this.initializer = null;
            }
        }
        return computed;
    }

    @Override
    public final boolean isInitialized() {
        return value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        if (value != UNINITIALIZED_VALUE.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    public SynchronizedLazy(Function0 initializer) {
        initializer.getClass();
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        // The lock is the instance itself, so outside code that synchronizes on this object
        // contends with initialization.
        this.lock = this;
    }
}
