// Stand-ins for Compose's text selection as SwitchingSuspendLambda 9 (selecting the word around a
// range) reads it: the selection registrar (SelectionRegistryImpl, the name SelectionCapableStaticTextModifier gives it), the word finder and its lookup
// (WordFinderImpl, WordLookupLambda, DispatchedSuspendLambda), a selectable text (SelectableText),
// the direction at an offset (TextLayoutOps), Selection (SelectionRange, over the first commit's
// AnchorInfo, which SwitchingSuspendLambda names SelectionAnchor by import alias) and androidx.collection's MutableLongObjectMap. The stand-in
// toolkit lays out no text, so its word lookup finds no word.
package unnamed

import androidx.collection.MutableLongObjectMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class SelectionRegistryImpl : SelectionRegistry {
    /** false once a selectable moved: the selectables' order is recomputed (Compose's `sorted`). */
    @JvmField
    var isValid = true

    /** The position-change callback, told which selectable moved. */
    @JvmField
    var handle: SelectionHandle? = null

    @JvmField
    val selectables = MutableLongObjectMap<Any?>()

    @JvmField
    val subselections: Settable = SnapshotMutableState(MutableLongObjectMap<Any?>())
}

class WordFinderImpl(@JvmField val dispatcher: CoroutineContext)

class WordLookupLambda(
    @JvmField val range: Long,
    completion: Continuation<*>?,
    @JvmField val finder: WordFinderImpl,
    @JvmField val text: CharSequence
)

/** Runs a word lookup on the finder's dispatcher; the stand-in finds no word (null). */
class DispatchedSuspendLambda(
    @JvmField val finder: WordFinderImpl,
    @JvmField val lookup: WordLookupLambda,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        DispatchedSuspendLambda(finder, lookup, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DispatchedSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        return null
    }
}

class SelectableText(private val content: CharSequence, @JvmField val layoutProvider: () -> Any?) {
    fun text(): CharSequence = content
}

object TextLayoutOps {
    /** The stand-in lays out no bidirectional text: every offset reads left to right. */
    @JvmStatic
    fun directionAt(layout: TextLayoutResult, offset: Int): ResolvedDirection = ResolvedDirection.Ltr
}

class SelectionRange(@JvmField val start: AnchorInfo, @JvmField val end: AnchorInfo, @JvmField val handlesCrossed: Boolean)
