// Stands in for the library internals the merged ComponentAdapter's smaller roles name:
// androidx.activity's OnBackPressedDispatcher/OnBackPressedCallback bookkeeping (Cancellable, internal
// in the AAR; TaskHolder with its TaskQueue and current callback, TaskNode with its cancellables and
// enabled-changed callback), Compose's SubcomposeSlotReusePolicy (Scrollable: getSlotsToRetain =
// removeStale, areCompatible = areEquivalent) over its SlotIdsSet (SignatureSet) and ordered scatter
// set (ArrayStore), okio socket halves (Closeable: sink = getTextRange, source = getLayout) with
// OkHttp's exchange (ComposeSpec, ComposeViewHolder, InputSinkImpl, InputSourceImpl), a serializer
// lookup (Observer, CacheConfig), Compose's composition stack trace (Delegate: the parent's frames,
// ChildLookup), pointer slots (SlotEntry) and small holders (IntCounter, ValueCodec). Nothing in the
// build makes these roles.
package unnamed

import kotlinx.serialization.KSerializer
import okio.ForwardingSink
import okio.ForwardingSource
import okio.Pipe
import okio.Sink
import okio.Source

interface Cancellable {
    fun cancel()
}

class TaskQueue : java.util.ArrayDeque<TaskNode>()

class TaskHolder(@JvmField val queue: TaskQueue) {
    @JvmField var current: TaskNode? = null
}

class TaskNode {
    @JvmField val cancellables: MutableList<Cancellable> = java.util.concurrent.CopyOnWriteArrayList()
    @JvmField var onCancel: Function0<Unit>? = null
}

/** An ordered set's storage: elements, and metadata linking them (next index in bits 31-61). */
class ArrayStore(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray, @JvmField val head: Int)

class SignatureSet(@JvmField val set: ArrayStore) {
    /** Drops a slot: the stand-in clears its element and leaves the links as they are. */
    fun remove(slot: Any?): Boolean {
        // The slot is found by a linear equals scan; androidx.collection's scatter set finds it by
        // hash, then also marks its metadata deleted and lowers its size.
        val index = set.elements.indexOf(slot)
        if (index < 0) {
            return false
        }
        set.elements[index] = null
        return true
    }
}

interface Scrollable {
    fun removeStale(slots: SignatureSet)

    fun areEquivalent(first: Any?, second: Any?): Boolean

    companion object {
        /**
         * Compose's Modifier.scrollable(state, orientation, enabled, reverseDirection,
         * interactionSource) as ScrollableModifierFactory calls it: the stand-in scrolls nothing, so
         * the modifier comes back unchanged.
         */
        @JvmStatic
        fun scrollable(
            modifier: Modifier,
            state: ScrollPosition,
            orientation: Orientation,
            enabled: Boolean,
            reverseDirection: Boolean,
            interactionSource: SourceKind?,
        ): Modifier = modifier
    }
}

interface Closeable {
    fun getTextRange(): Sink

    fun getLayout(): Source
}

class ComposeViewHolder(@JvmField val pipe: Pipe) {
    fun channel(): Pipe = pipe
}

class ComposeSpec(@JvmField val holder: Any?)

class InputSinkImpl(@JvmField val spec: ComposeSpec, delegate: Sink, @JvmField val contentLength: Long, @JvmField val isDuplex: Boolean) :
    ForwardingSink(delegate)

class InputSourceImpl(@JvmField val spec: ComposeSpec, delegate: Source, @JvmField val contentLength: Long, @JvmField val isDuplex: Boolean) :
    ForwardingSource(delegate)

interface Observer {
    fun lookup(key: Any?): Any?
}

/**
 * The serializers known by serial name: a serializer answers for its own descriptor's name. Built as
 * kotlinx Json is, from its configuration and serializers module (DelegatedChannel is Json's
 * implementation class); nothing reads the module.
 */
open class CacheConfig(
    /** kotlinx Json's configuration and schema cache, as ReflectionCache (= JsonNamesMap) reads them. */
    @JvmField
    val configuration: CacheConfiguration,
    @Suppress("UNUSED_PARAMETER") serializersModule: ByteWrapper
) {
    @JvmField
    val cache = CacheStore()

    fun lookupSerializer(serializer: KSerializer<*>, name: String): Any? =
        if (serializer.descriptor.serialName == name) serializer else null
}

interface Delegate {
    fun collectItems(num: Int?): List<Any?>

    fun isComplete(): Boolean
}

/**
 * Compose's slot table as a composition stack trace reads it: the child's anchor group and the
 * slots. The stand-in composer records no groups or source information, so there is no parent
 * group and no frame (as Dispatcher2.collectItems, the same builder).
 */
class ChildLookup(@JvmField val anchor: Int, @JvmField val data: Any?) {
    fun resolve(anchor: Int, data: Any?): Any? = null

    companion object {
        @JvmStatic
        fun collectFrom(lookup: ChildLookup, num: Int?, anchor: Int, parent: Any?): List<Any?> = emptyList()
    }
}

class SlotEntry(@JvmField val id: Long, @JvmField val active: Boolean)

class IntCounter(@JvmField var value: Int)

interface ValueCodec
