// Stand-ins for the parts of Compose's snapshot system SnapshotKt calls: the snapshot kinds
// (MutableSnapshot, GlobalSnapshot, ReadonlyTransparentSnapshot, MutableTransparentSnapshot), the
// global state (SnapshotGlobals: the thread-local current snapshot, the global lock, the apply
// observers, the global snapshot and its pending changes), PendingChanges and the handle an apply
// observer is registered by (ApplyObserverHandle). The stand-in records no state changes, so there
// is never anything to apply.
package unnamed


open class MutableSnapshot : Snapshot() {
    /**
     * writeObserver is ignored.
     */
    open fun takeNestedMutable(readObserver: Function1<*, *>?, writeObserver: Function1<*, *>?): MutableSnapshot? =
        MutableTransparentSnapshot(readObserver)
}

class GlobalSnapshot : MutableSnapshot() {
    @JvmField var pendingChanges: PendingChanges? = null
}

class PendingChanges {
    fun hasChanges(): Boolean = false
}

class ReadonlyTransparentSnapshot(
    @JvmField val parent: MutableSnapshot?,
    @JvmField var readObserver: Function1<*, *>?,
    @JvmField var writeObserver: Function1<*, *>?,
    @JvmField val mergeParentObservers: Boolean,
    @JvmField val ownsParent: Boolean,
) : Snapshot() {
    @JvmField val threadId = CompatUtils.currentThreadId()
}

class MutableTransparentSnapshot(@JvmField var readObserver: Function1<*, *>?) : MutableSnapshot() {
    @JvmField val threadId = CompatUtils.currentThreadId()
}

class ApplyObserverHandle(@JvmField val observer: Function2<*, *, *>)

object SnapshotGlobals {
    @JvmField val threadSnapshot = ThreadLocal<Snapshot?>()
    @JvmField val lock = Any()
    @JvmField var applyObservers: List<Any?> = emptyList()
    @JvmField val globalManager = GlobalSnapshot()
    @JvmField val globalSnapshot: Snapshot = globalManager

    /** The current snapshot of this thread, else the global one. */
    @JvmStatic
    fun currentSnapshot(): Snapshot = threadSnapshot.get() ?: globalManager

    /** Advancing the global snapshot applies its changes; the stand-in has none. */
    @JvmStatic
    fun advanceGlobal(global: Snapshot) {
    }

    /**
     * The mutable flag is ignored: a read-only snapshot with no write observer is always returned.
     */
    @JvmStatic
    fun createNestedSnapshot(parent: Snapshot?, readObserver: Function1<*, *>?, mutable: Boolean): Snapshot =
        ReadonlyTransparentSnapshot(parent as? MutableSnapshot, readObserver, null, false, false)

    /** Both observers, the new one first; either alone when the other is null. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun mergeReadObservers(readObserver: Function1<*, *>?, parentObserver: Function1<*, *>?, merge: Boolean): Function1<*, *>? {
        if (readObserver == null || parentObserver == null || !merge) return readObserver ?: parentObserver
        val first = readObserver as Function1<Any?, Any?>
        val second = parentObserver as Function1<Any?, Any?>
        return { state: Any? -> first(state); second(state) }
    }
}
