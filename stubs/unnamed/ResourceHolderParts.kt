// Stand-ins for the library parts the merged ResourceHolder.kt uses: Compose's Applier (NodeApplier),
// depth-sorted node sets (NodeSet, SortedNodeSet, PassType), SnapshotThreadLocal's thread map (ThreadIds,
// MainThread, ThreadValueMap), CanvasDrawScope's draw params (DrawScopeHost), the platform locale list
// (LocaleSet, LocaleItem), ActivityResultRegistry's launch bookkeeping (ResultRegistry, LaunchContract),
// emoji2's glyph check (GlyphChecker, PlatformInfo) and the semantics id counter (IdCounter), with the
// holders its other kinds keep (StorageProvider and its views, SourcePair, ScopeRoot, SessionKey,
// KeyedLists, GroupDefaults, EntryObserver, TaggedLock, SerialFormatHolder). The stand-in toolkit lays
// nothing out and draws nothing: these keep what they are given.
package unnamed

import android.graphics.Paint
import android.os.Build
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/** Compose's Applier as UiApplier implements it (current node, insert, remove, move, down/up, end of changes). */
interface NodeApplier {
    fun getValue(): Any?

    fun onDetachedFromWindow()

    fun onRangeChanged(index: Int, count: Int)

    fun onReuse()

    fun onDetach(index: Int, instance: Any?)

    fun attachChild(index: Int, instance: Any?)

    fun onMeasureChild(from: Int, to: Int, count: Int)

    fun push(node: Any?)

    fun pop()
}

interface CacheSource

interface CacheAccess

interface SnapshotAccess

interface StorageProvider {
    fun getCache(): CacheAccess

    fun getSnapshot(): SnapshotAccess
}

class CacheView(@JvmField val source: CacheSource) : CacheAccess

class SnapshotView(@JvmField val source: SnapshotSource) : SnapshotAccess

class SourcePair(@JvmField val primary: Any?, @JvmField val secondary: Any?)

class ScopeRoot(@JvmField val root: Any?)

/** Compose's TreeSet-backed DepthSortedSet as ResourceHolder reads it: membership and emptiness. */
class SortedNodeSet {
    /**
     * Keeps nodes in insertion order and takes unattached ones, while Compose's DepthSortedSet
     * orders nodes by depth and rejects unattached ones.
     */
    private val nodes = LinkedHashSet<Any?>()

    fun add(node: Any?) {
        nodes.add(node)
    }

    fun contains(node: Any?): Boolean = nodes.contains(node)

    fun isEmpty(): Boolean = nodes.isEmpty()
}

class NodeSet(capacity: Int) {
    @JvmField
    val items = SortedNodeSet()

    fun add(node: Any?) {
        items.add(node)
    }
}

/** Which of ResourceHolder's three node sets a node goes to (dispatchToLists, by ordinal). */
enum class PassType { Primary, Secondary, PrimaryUnlessLookahead, SecondaryUnlessLookahead }

object ThreadIds {
    @JvmStatic
    fun currentId(): Long = Thread.currentThread().id
}

object MainThread {
    @JvmField
    val id: Long = android.os.Looper.getMainLooper().thread.id
}

/** SnapshotThreadLocal's ThreadMap: thread ids and their values; with() makes a copy holding one more. */
class ThreadValueMap(private val ids: LongArray, @JvmField val values: Array<Any?>) {
    fun indexOf(id: Long): Int = ids.indexOf(id)

    /**
     * Appends the id at the end, so ids stay in insertion order and indexOf scans them, while
     * Compose's ThreadMap keeps ids sorted for a binary search.
     */
    fun with(id: Long, value: Any?): ThreadValueMap = ThreadValueMap(ids + id, values + value)

    companion object {
        @JvmField
        val empty = ThreadValueMap(LongArray(0), emptyArray())
    }
}

object SessionKey {
    @JvmStatic
    fun of(id: String): Any = id

    @JvmField
    val initialState: Any = Any()
}

class KeyedLists {
    private val lists = HashMap<Any?, Any?>()

    fun lookup(key: Any?): Any? = lists[key]

    fun put(key: Any?, value: Any?) {
        lists[key] = value
    }
}

object GroupDefaults {
    @JvmField
    val emptyGroup: Any = Any()
}

interface EntryObserver

class TaggedLock(@JvmField val tag: Int)

class LocaleItem(@JvmField val platformLocale: Locale)

class LocaleSet(@JvmField val items: List<LocaleItem>)

/** ActivityResultContract as ResourceHolder's launcher hands it on; no member is called. */
abstract class LaunchContract

/** ActivityResultRegistry's launch bookkeeping: request codes by key, launched keys, the launch itself. */
abstract class ResultRegistry {
    @JvmField
    val keyToCode = HashMap<String, Int>()

    @JvmField
    val launchedKeys = ArrayList<String>()

    abstract fun dispatchLaunch(requestCode: Int, contract: LaunchContract, input: Any?)
}

class SerialFormatHolder(@JvmField val format: Any?)

/** CanvasDrawScope: the draw params (layout direction, density, canvas, size) it draws with. */
class DrawScopeHost(canvas: CanvasSource) {
    class Params(@JvmField var canvas: CanvasSource) {
        /**
         * Direction and density start null in this stub, while Compose's DrawParams starts with a
         * left-to-right direction and a default density.
         */
        @JvmField var direction: LayoutDirection? = null
        @JvmField var density: Density? = null
        @JvmField var size: Long = 0L
    }

    @JvmField
    val params = Params(canvas)
}

/** emoji2's DefaultGlyphChecker: the paint asked whether a font has a glyph, and its shared builder. */
class GlyphChecker {
    @JvmField
    val paint = Paint()

    companion object {
        @JvmField
        val textBuilder = ThreadLocal<StringBuilder>()
    }
}

object PlatformInfo {
    @JvmField
    val level: Int = Build.VERSION.SDK_INT
}

object IdCounter {
    @JvmField
    val value = AtomicInteger()
}
