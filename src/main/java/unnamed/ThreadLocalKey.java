/*
 * Coroutine context key that wraps a ThreadLocal. Two keys are equal exactly when they wrap equal
 * ThreadLocal instances, so separately built keys for the same ThreadLocal count as the same key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalKey implements CoroutineContext.Key {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadLocalKey)) {
            return false;
        }
        if (Intrinsics.areEqual(this.threadLocal, ((ThreadLocalKey) obj).threadLocal)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the wrapped ThreadLocal to stay consistent with equals; a null ThreadLocal would
        // throw here.
        return this.threadLocal.hashCode();
    }

    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }
}
