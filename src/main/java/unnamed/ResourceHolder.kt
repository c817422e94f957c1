/*
 * Holds three untyped slots, state, holder and store, whose contents depend on which constructor
 * or getInstance built the instance. Most methods cast those slots to the types their own role
 * needs, so one instance serves a single role. The roles include a startup initializer registry, a
 * per-thread value, a tree-node applier with a push/pop stack, pass-sorted node sets, a decrypting
 * lookup, a result launcher, a request body converter, draw parameters, emoji cluster breaking and
 * a cached locale set. Calling a method meant for another role fails at its cast.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Trace

import androidx.lifecycle.Lifecycle
import androidx.startup.Initializer
import androidx.startup.StartupException

import io.prilerel.core.storage.db.dao.ContactMapDao

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat

import okhttp3.MediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody
import retrofit2.Converter

import unnamed.CanvasSource as DrawCanvas
import unnamed.TrieKey as GlyphRasterizer
import unnamed.Density as DensityValue
import unnamed.KeystoreCipher as Decryptor
import unnamed.LayoutDirection as Direction
import unnamed.LayoutNode2 as TreeNode
import unnamed.RedactingLogger as LoggerImpl
import unnamed.SessionKey
import unnamed.SessionKey as SessionState

import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

class ResourceHolder : StorageProvider, NodeApplier, Converter<Any?, Any?> {
    /**
     * What state, holder and store hold is set by the constructor used, and each method reads them
     * under its own expected types.
     */
    @JvmField
    var state: Any? = null

    @JvmField
    var holder: Any? = null

    @JvmField
    var store: Any? = null

    /**
     * Parameters map out of declaration order: o goes to holder, o1 to store and o2 to state.
     */
    constructor(o: Any?, o1: Any?, o2: Any?) {
        holder = o
        store = o1
        state = o2
    }

    /**
     * The primary source becomes the cache view read by getCache, and the secondary becomes the
     * snapshot view read by getSnapshot.
     */
    constructor(a: SourcePair) {
        holder = a
        store = CacheView(a.primary as CacheSource)
        state = SnapshotView(a.secondary as SnapshotSource)
    }

    /**
     * store is the parent holder, or null at the top, and isRootAttached walks it recursively.
     */
    constructor(a: ScopeRoot, store: ResourceHolder?) {
        holder = a
        this.store = store
        state = a.root
    }

    /**
     * The current node starts at the root and store is the stack used by push and pop, so reset
     * can return to the same start.
     */
    constructor(a: TreeNode) {
        holder = a
        store = ArrayList<Any?>()
        state = a
    }

    constructor(b: Byte) {
        when (b.toInt()) {
            // Three node sets used by dispatchToLists, isPending and hasAnyPending.
            5 -> {
                holder = NodeSet(10)
                store = NodeSet(10)
                state = NodeSet(10)
            }
            11 -> {
                val s = UUID.randomUUID().toString()
                holder = SessionKey.of(s)
                store = SessionState.initial
                state = ArrayList<Any?>()
            }
            13 -> {
                @Suppress("UNUSED_VARIABLE")
                val emptyGroup = GroupDefaults.emptyGroup
                holder = KeyedLists()
            }
            // store is a plain object used only as the lock that serializes setThreadValue
            // writers.
            17 -> {
                holder = AtomicReference<Any?>(ThreadValueMap.empty)
                store = Any()
            }
            19 -> {
                holder = WeakHashMap<Any?, Any?>()
                store = WeakHashMap<Any?, Any?>()
                state = WeakHashMap<Any?, Any?>()
            }
            else -> {
                // Any other code gets only the lock for getLocales, and holder and store stay null
                // so the first call builds the locale set.
                state = TaggedLock(27)
            }
        }
    }

    /**
     * All three slots stay null until a caller such as getInstance fills them.
     */
    constructor()

    companion object {
        @Volatile
        @JvmField
        var instance: ResourceHolder? = null

        @JvmField
        val LOCK = Any()

        // Double-checked locking: the outer check skips the lock once instance is set, and the
        // inner check stops two racing threads from each creating one. state gets the application
        // context, store the discovered classes and holder a map from class to created result.
        @JvmStatic
        fun getInstance(context: Context): ResourceHolder {
            if (instance == null) {
                synchronized(LOCK) {
                    if (instance == null) {
                        val ee1 = ResourceHolder()
                        ee1.state = context.applicationContext
                        ee1.store = HashSet<Any?>()
                        ee1.holder = HashMap<Any?, Any?>()
                        instance = ee1
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Only keys whose value equals metadataKey are loaded as class names, and only
     * Initializer subclasses are kept. One shared stack lets cycles be detected across all
     * modules. A null bundle does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    fun registerFromBundle(bundle: Bundle?) {
        // store keeps discovered classes across calls, so a later bundle walks earlier classes
        // again, and those already in holder return their stored result.
        val b = store as HashSet<Class<*>>
        val applicationContext = state as Context
        val metadataKey = applicationContext.getString(R.string.androidx_startup)
        if (bundle != null) {
            try {
                val prevStartedStack = HashSet<Class<*>>()
                for (key in bundle.keySet()) {
                    if (metadataKey == bundle.getString(key, null)) {
                        // Class.forName throws ClassNotFoundException for an unknown key, which
                        // the catch below wraps as a StartupException.
                        val klass = Class.forName(key)
                        if (Initializer::class.java.isAssignableFrom(klass)) {
                            b.add(klass)
                        }
                    }
                }
                for (module in b) {
                    initializeModule(module, prevStartedStack)
                }
            } catch (e: ClassNotFoundException) {
                throw StartupException(e)
            }
        }
    }

    /**
     * Depth-first creation: each dependency is created before the module that needs it, and
     * results are stored in holder by class, so create runs once per class while it succeeds. ex
     * holds the classes currently being created. With A depending on B and B on A, the walk enters
     * A, then B, then meets A still in ex and throws. Any failure inside the inner try, including
     * a nested cycle error, is rethrown wrapped in StartupException.
     */
    @Suppress("UNCHECKED_CAST")
    fun initializeModule(module: Class<*>, ex: HashSet<Class<*>>): Any? {
        val b = holder as HashMap<Any?, Any?>
        val tracing = TraceHelper.isEnabled()
        return try {
            if (tracing) {
                Trace.beginSection(TraceHelper.sectionName(module.simpleName))
            }
            if (ex.contains(module)) {
                throw IllegalStateException("Cannot initialize " + module.name + ". Cycle detected.")
            }
            if (!b.containsKey(module)) {
                ex.add(module)
                try {
                    val initializer = module.getDeclaredConstructor().newInstance() as Initializer<*>
                    val dependencies = initializer.dependencies()
                    if (!dependencies.isEmpty()) {
                        for (dependency in dependencies) {
                            if (!b.containsKey(dependency)) {
                                initializeModule(dependency as Class<*>, ex)
                            }
                        }
                    }
                    val a2 = initializer.create(state as Context)
                    // The module leaves the in-progress set only after create succeeds, just
                    // before its result is stored.
                    ex.remove(module)
                    b[module] = a2
                    a2
                } catch (e: Throwable) {
                    throw StartupException(e)
                }
            } else {
                b[module]
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * The main thread keeps its value directly in state. Other threads look their id up in the map
     * in holder, and an id with no entry gives null.
     */
    fun getThreadValue(): Any? {
        val t = ThreadIds.currentId()
        return if (t == MainThread.id) state
        else {
            val ct = (holder as AtomicReference<*>).get() as ThreadValueMap
            val a = ct.indexOf(t)
            if (a < 0) null else ct.values[a]
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setThreadValue(c2: Any?) {
        val t = ThreadIds.currentId()
        if (t == MainThread.id) state = c2
        else synchronized(store!!) {
            val ct = (holder as AtomicReference<*>).get() as ThreadValueMap
            val a = ct.indexOf(t)
            if (a < 0) (holder as AtomicReference<Any?>).set(ct.with(t, c2))
            else ct.values[a] = c2
        }
    }

    override fun getValue(): Any? {
        return state
    }

    override fun onDetachedFromWindow() {
        (holder as TreeNode).owner?.onEndApplyChanges()
    }

    override fun onRangeChanged(i: Int, i1: Int) {
        (state as TreeNode).removeAt(i, i1)
    }

    /**
     * Prepares an attached node for reuse and gives it a fresh semantics id. The owner's node map,
     * rect manager and semantics tracker are moved from the old id to the new one.
     */
    override fun onReuse() {
        val node = state as TreeNode
        val j = node.nodes
        if (!node.isAttached()) {
            Checks.fail("onReuse is only expected on attached node")
        }
        val jk = node.reuseHolder
        jk?.reset(false)
        node.calculatingSemantics = false
        // A deactivated node only has its flag cleared. Otherwise the modifier chain is walked
        // three times from head to child: resetBeforeReuse on every attached modifier, then reset,
        // then reattach, with each pass finishing before the next starts.
        if (node.deactivated) {
            node.deactivated = false
        } else {
            var e: ModifierNode? = node.nodes.head
            var cz = e
            while (cz != null) {
                if (cz.attached) {
                    cz.resetBeforeReuse()
                }
                cz = cz.child
            }
            cz = e
            while (cz != null) {
                if (cz.attached) {
                    cz.reset()
                }
                cz = cz.child
            }
            while (e != null) {
                if (e.attached) {
                    e.reattach()
                }
                e = e.child
            }
        }
        // The old id is kept so that the owner's map and the tracker can drop it after the new one
        // is assigned.
        val b = node.semanticsId
        node.owner?.getRectManager()?.onNodeRemoved(node)
        // The id comes from the shared counter, for example 41 becomes 42.
        node.semanticsId = IdCounter.value.addAndGet(1)
        val p1 = node.owner
        if (p1 != null) {
            p1.getLayoutNodes().remove(b)
            p1.getLayoutNodes().set(node.semanticsId, node)
        }
        // Coordinators are refreshed from tail to head through parent links before the chain syncs
        // them.
        var f: ModifierNode? = j.tail
        while (f != null) {
            f.refreshCoordinator()
            f = f.parent
        }
        j.syncCoordinators()
        if (j.hasKind(8)) node.invalidateSemantics()
        TreeNode.invalidateMeasurements(node)
        val p2 = node.owner
        if (p2 != null) {
            val b0 = p2.semanticsTracker
            if (b0 != null) {
                val c1 = b0.owner
                val a = b0.nodeSet
                val h = b0.ids
                // A tracked old id is reported as removed. The new id is registered and reported
                // as added only when the node's semantics config holds TRACKED.
                if (h.remove(b)) {
                    a.notifyChange(c1, b, false)
                }
                val l = node.semanticsConfig()
                if (l != null && l.props.contains(SemanticsKeys.TRACKED)) {
                    h.add(node.semanticsId)
                    a.notifyChange(c1, node.semanticsId, true)
                }
            }
        }
        // The node was removed from the rect manager before its id changed, and is added back here
        // under the new id.
        node.owner?.getRectManager()?.onNodeAdded(node)
    }

    override fun onDetach(i: Int, o: Any?) {
        val vj = o as TreeNode
    }

    override fun attachChild(i: Int, o: Any?) {
        val child = o as TreeNode
        (state as TreeNode).insertAt(i, child)
    }

    override fun onMeasureChild(i: Int, i1: Int, i2: Int) {
        (state as TreeNode).move(i, i1, i2)
    }

    fun isRootAttached(): Boolean {
        // When this holder's state is the scope's root, the answer depends on the parent in store,
        // and is false with no parent. Any other state gives true.
        if ((holder as ScopeRoot).root === state) {
            val b = store as ResourceHolder?
            if (b == null || !b.isRootAttached()) {
                return false
            }
        }
        return true
    }

    /**
     * Clears the stack, makes the root current again and removes all of the root's children.
     */
    fun reset() {
        (store as ArrayList<*>).clear()
        state = holder as TreeNode
        (holder as TreeNode).removeAll()
    }

    @Suppress("UNCHECKED_CAST")
    override fun push(c2: Any?) {
        (store as ArrayList<Any?>).add(state)
        state = c2
    }

    @Suppress("UNCHECKED_CAST")
    override fun pop() {
        // removeAt with index -1 throws on an empty stack, so each pop needs a matching earlier
        // push.
        val b = store as ArrayList<Any?>
        state = b.removeAt(b.size - 1)
    }

    /**
     * Uses the three sets from the byte-5 constructor. Ordinals 0 and 1 add the node to holder or
     * store and also to state. Ordinals 2 and 3 add it to state when it has a lookahead root, else
     * to holder or store respectively.
     */
    fun dispatchToLists(vj: TreeNode, r1: PassType) {
        val a = holder as NodeSet
        val b = store as NodeSet
        val c2 = state as NodeSet
        when (r1.ordinal) {
            0 -> {
                a.add(vj)
                c2.add(vj)
            }
            1 -> {
                b.add(vj)
                c2.add(vj)
            }
            2 -> {
                if (vj.lookaheadRoot != null) c2.add(vj)
                else a.add(vj)
            }
            3 -> {
                if (vj.lookaheadRoot != null) c2.add(vj)
                else b.add(vj)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * True only when the node has a lookahead root and appears in the holder or store set. The
     * state set is not checked.
     */
    fun isPending(vj: TreeNode): Boolean {
        val i = vj.lookaheadRoot == null
        val i1 = ((holder as NodeSet).items as SortedNodeSet).contains(vj) ||
                ((store as NodeSet).items as SortedNodeSet).contains(vj)
        return !i && i1
    }

    fun hasAnyPending(): Boolean {
        return !(((holder as NodeSet).items as SortedNodeSet).isEmpty() &&
                ((state as NodeSet).items as SortedNodeSet).isEmpty() &&
                ((store as NodeSet).items as SortedNodeSet).isEmpty())
    }

    /**
     * holder is the DAO, store the decryptor and state the logger. A missing record gives null.
     * GeneralSecurityException and IllegalArgumentException are each logged at WARN with their own
     * message and also give null, while other exceptions propagate.
     */
    suspend fun loadDecrypted(s: String): Any? {
        val ht = LogLevel.WARN
        val c2 = state as Logger
        val a1 = holder as ContactMapDao
        val bs = a1.mergeBase(s) as ByteArray?
        if (bs != null) {
            try {
                return (store as Decryptor).decrypt(bs)
            } catch (e: GeneralSecurityException) {
                val z = LogMessage(14)
                (c2 as LoggerImpl).log(ht, e, z)
                return null
            } catch (e: IllegalArgumentException) {
                val z = LogMessage(15)
                (c2 as LoggerImpl).log(ht, e, z)
                return null
            }
        }
        return null
    }

    /**
     * The key in store is marked launched before dispatch, so the registry sees it during the
     * call. If dispatch throws, the mark is removed and the exception rethrown. A key with no
     * request code throws IllegalStateException.
     */
    fun launch2(cloneable: Cloneable) {
        val a = holder as ResultRegistry
        val b = a.keyToCode
        val d = a.launchedKeys
        val b1 = store as String
        val o = b[b1]
        val c2 = state as LaunchContract
        if (o != null) {
            val intValue = (o as Number).toInt()
            d.add(b1)
            try {
                a.dispatchLaunch(
                    intValue,
                    c2,
                    cloneable
                )
            } catch (e: Exception) {
                d.remove(b1)
                throw e
            }
        } else {
            throw IllegalStateException(
                "Attempting to launch an unregistered ActivityResultLauncher with contract " + c2 +
                        " and input " + cloneable +
                        ". You must ensure the ActivityResultLauncher is registered before calling launch()."
            )
        }
    }

    /**
     * The previously posted runnable is first run directly, so its event is handled before the new
     * one. The new runnable is then remembered and posted at the front of the handler's queue.
     */
    fun postRunnable(dn: Lifecycle.Event) {
        (state as DispatchRunnable?)?.run()
        val w = DispatchRunnable(holder as EventRegistry, dn)
        state = w
        (store as Handler).postAtFrontOfQueue(w)
    }

    @Suppress("UNCHECKED_CAST")
    fun removeObserver() {
        val a = holder as KeyedLists
        val b = store as String
        val list = a.lookup(b) as MutableList<Any?>?
        if (list != null) {
            list.remove(state as EntryObserver)
            if (!list.isEmpty()) {
                a.put(b, list)
            }
        }
    }

    /**
     * Encodes the value to a string with the strategy in store and the format held in state, then
     * wraps it as a request body with the media type in holder.
     */
    override fun convert(o: Any?): Any? {
        val c2 = state as SerialFormatHolder
        val a = holder as MediaType
        val b = store as SerializationStrategy<Any?>
        val s = (c2.format as StringFormat).encode(b, o)
        return RequestBody.create(s, a)
    }

    /**
     * These accessors read and write the params of the DrawScopeHost in state, and the timestamp
     * pair maps to the params size.
     */
    fun setHandler(b: Direction) {
        (state as DrawScopeHost).params.direction = b
    }

    fun setListener(a: DensityValue) {
        (state as DrawScopeHost).params.density = a
    }

    fun setCallback(c1: DrawCanvas) {
        (state as DrawScopeHost).params.canvas = c1
    }

    fun getCallback(): DrawCanvas {
        return (state as DrawScopeHost).params.canvas
    }

    fun setTimestamp(d: Long) {
        (state as DrawScopeHost).params.size = d
    }

    fun getTimestamp(): Long {
        return (state as DrawScopeHost).params.size
    }

    /**
     * Checks with the checker's Paint whether the text from start until end draws as a single
     * glyph, and caches the answer in xz's flags.
     */
    fun hasGlyph(seq: CharSequence, start: Int, end: Int, xz: GlyphRasterizer): Boolean {
        // The low two bits cache the result: 1 = no glyph, 2 = has glyph, 0 = not checked yet
        if ((xz.flags and 3) == 0) {
            val checker = state as GlyphChecker
            val ax = xz.metadata()
            val a = ax.fieldOffset(8)
            if (a != 0) {
                (ax.buffer as ByteBuffer).getShort(a + ax.position)
            }
            // The shared builder is reused, so it is cleared before the characters from start
            // until end are copied in.
            val b = GlyphChecker.textBuilder
            if (b.get() == null) {
                b.set(StringBuilder())
            }
            val s = b.get() as StringBuilder
            s.setLength(0)
            for (i in start until end) {
                s.append(seq[i])
            }
            val paint: Paint = checker.paint
            val text = s.toString()
            @Suppress("UNUSED_VARIABLE")
            val level = PlatformInfo.level
            val hasGlyph = paint.hasGlyph(text)
            // Bit 4 is kept while the result bits change. For example, flags 4 with a glyph
            // becomes 6, and 6 and 3 equals 2 answers later calls without Paint.
            val i2 = xz.flags and 4
            xz.flags = if (hasGlyph) i2 or 2 else i2 or 1
        }
        return (xz.flags and 3) == 2
    }

    /**
     * Walks an emoji trie code point by code point to find clusters in start until end. Each
     * finished match is handed to cn when countIncompleteCluster is set or when hasGlyph reports
     * no single glyph. The walk stops at end, after width reported clusters, or when handleEmoji
     * returns false.
     */
    fun breakGraphemes(
        seq: CharSequence, start: Int, end: Int, width: Int, countIncompleteCluster: Boolean,
        cn: EmojiCallback
    ): Any? {
        var needToWriteCluster = true
        var clusterCount = 0
        // This local state machine shadows the state field for the rest of the method.
        val state = EmojiStateMachine((store as SourcePair).primary as EmojiNode)
        var nextCodePoint = Character.codePointAt(seq, start)
        var nextStart = start
        var cluster = nextStart
        while (nextStart < end && clusterCount < width && needToWriteCluster) {
            val node = state.currentNode.children.get(nextCodePoint) as EmojiNode?
            // 1 = drop the cluster, 2 = advance within it, 3 = flush it
            val action: Int
            if (state.mode != 2) {
                if (node != null) {
                    state.mode = 2
                    state.currentNode = node
                    state.depth = 1
                    action = 2
                } else {
                    state.reset()
                    action = 1
                }
            } else if (node != null) {
                state.currentNode = node
                state.depth++
                action = 2
            } else if (nextCodePoint == 65038) {
                state.reset()
                action = 1
            } else if (nextCodePoint == 65039) {
                action = 2
            } else {
                // With no child to follow, a node that has a rasterizer ends the match. At depth 1
                // this also needs emoji style, otherwise the cluster is dropped.
                val current = state.currentNode
                if (current.rasterizer != null) {
                    if (state.depth == 1) {
                        if (!state.isEmojiStyle()) {
                            state.reset()
                            action = 1
                        } else {
                            state.flushNode = state.currentNode
                            state.reset()
                            action = 3
                        }
                    } else {
                        state.flushNode = current
                        state.reset()
                        action = 3
                    }
                } else {
                    state.reset()
                    action = 1
                }
            }
            state.lastCodePoint = nextCodePoint
            when (action) {
                // Dropping restarts one code point after the cluster start. For example, a cluster
                // at 3 that begins with a surrogate pair restarts at 5.
                1 -> {
                    nextStart =
                        cluster + Character.charCount(Character.codePointAt(seq, cluster))
                    if (nextStart < end) {
                        nextCodePoint = Character.codePointAt(seq, nextStart)
                    }
                    cluster = nextStart
                }
                2 -> {
                    nextStart += Character.charCount(nextCodePoint)
                    if (nextStart < end) {
                        nextCodePoint = Character.codePointAt(seq, nextStart)
                    }
                }
                3 -> {
                    if (countIncompleteCluster || !hasGlyph(
                            seq,
                            cluster,
                            nextStart,
                            state.flushNode.rasterizer
                        )
                    ) {
                        needToWriteCluster =
                            cn.handleEmoji(seq, cluster, nextStart, state.flushNode.rasterizer)
                        ++clusterCount
                    }
                    // nextStart does not move on a flush, so the code point that ended the match
                    // is read again from the trie root, and the next cluster starts there.
                    cluster = nextStart
                }
            }
        }
        // A match still open when the text ends is reported under the same conditions as a flush
        // inside the loop.
        if (state.mode == 2 && state.currentNode.rasterizer != null && (state.depth > 1 || state.isEmojiStyle()) && clusterCount < width && needToWriteCluster && (countIncompleteCluster || !hasGlyph(
                seq,
                cluster,
                nextStart,
                state.currentNode.rasterizer
            ))
        ) {
            cn.handleEmoji(seq, cluster, nextStart, state.currentNode.rasterizer)
        }
        return cn.getResult()
    }

    override fun getCache(): CacheAccess {
        return store as CacheView
    }

    override fun getSnapshot(): SnapshotAccess {
        return state as SnapshotView
    }

    /**
     * The lock in state guards the cache. The set is rebuilt when none is cached or when the
     * default list is a different object from the cached one by identity, even if its contents are
     * equal.
     */
    fun getLocales(): LocaleSet {
        val list = LocaleList.getDefault()
        return synchronized(state as TaggedLock) {
            var b = store as LocaleSet?
            if (b == null || list !== holder as LocaleList?) {
                val size = list.size()
                val langTags = ArrayList<LocaleItem>(size)
                for (i in 0 until size) {
                    langTags.add(LocaleItem(list.get(i)))
                }
                b = LocaleSet(langTags)
                holder = list
                store = b
            }
            b
        }
    }
}

// androidx.startup's Initializer, of any result type.


private val SessionState.initial get() = initialState

/**
 * Encodes with encodeToString of the given strategy.
 */
private fun StringFormat.encode(serializer: SerializationStrategy<Any?>, value: Any?) = encodeToString(serializer, value)

/**
 * Builds the body with OkHttp's toRequestBody.
 */
private fun RequestBody.Companion.create(content: String, contentType: MediaType) = content.toRequestBody(contentType)

// LayoutNode's semantics id, lookahead root and semantics configuration under the names the applier reads.
private var TreeNode.semanticsId: Int
    get() = id
    set(value) {
        id = value
    }

private val TreeNode.lookaheadRoot get() = lookahead

private fun TreeNode.semanticsConfig() = getSemanticsConfig()
