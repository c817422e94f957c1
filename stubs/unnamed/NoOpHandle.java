// Stands in for kotlinx.coroutines' NonDisposableHandle under the name NonCancellableJob (a copy of
// kotlinx's NonCancellable) reads it by: INSTANCE is the library's own handle.
package unnamed;

import kotlinx.coroutines.NonDisposableHandle;

public final class NoOpHandle {
    public static final NonDisposableHandle INSTANCE = NonDisposableHandle.INSTANCE;

    private NoOpHandle() {
    }
}
