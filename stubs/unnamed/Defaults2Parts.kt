// Stands in for kotlinx.coroutines' dispatcher holders as Defaults2 (= Dispatchers' Main field) reads
// them: CoroutineDispatcher (DispatcherBase), Dispatchers.Default (DefaultDispatchers.DEFAULT),
// MainCoroutineDispatcher (MainDispatcherRef) and MainDispatcherLoader.dispatcher (MainLoader). The
// app itself uses the real kotlinx.coroutines.Dispatchers; nothing reads Defaults2.
package unnamed

open class DispatcherBase

class MainDispatcherRef : DispatcherBase()

object DefaultDispatchers {
    @JvmField
    val DEFAULT = DispatcherBase()
}

object MainLoader {
    @JvmField
    val dispatcher = MainDispatcherRef()
}
