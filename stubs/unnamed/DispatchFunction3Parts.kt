// Stand-ins for the Compose internals the other kinds of the merged DispatchFunction3 name, called
// members only: a node whose action reads a composition local (ActionNode, ActionEvent,
// GraphicsHelper.readLocal; kind 2), the cursor handle's semantics (Clock as the position source,
// HandleSemantics.KEY = SelectionHandleInfoKey, HandleInfo, HandleKind, HandleAnchor; kind 4), the
// effect holders disposed by DisposableEffect results (EffectHolder, LayoutEffectHolder,
// ListenerHolder, DisposableScope = DisposableEffectScope, HolderDisposer; kinds 5, 17, 18), ULong
// equality (LongCompare.java; kind 11), a Composition (CompositionHandle; kind 13), the text edit commands
// without a stand-in yet (ComposingTextEdit = SetComposingTextCommand, ComposingRegionEdit,
// CodePointDeleteEdit, FinishComposingEdit, DeleteAllEdit; kind 14), a text layout cache and its key
// (TextLayoutCache, LayoutInput, LayoutParams, LayoutEntry; kind 16), LazyListState's remeasurement
// (Remeasurer; kind 19, LazyListState.onScroll, whose state is ComponentHost.java), value filters and lookups (ValueFilter,
// IntLookup; kinds 20, 23), node traversal (TraversableNode, TraversalAction; kind 27), a value
// receiver (Receiver; kind 28) and the Recomposer's completion callback (CompletionCallback; default
// kind). The stand-in toolkit runs none of these.
package unnamed

import android.graphics.Bitmap

class ActionNode(@JvmField val action: Function2<Any?, Any?, Any?>) : ModifierNode()

class ActionEvent

object GraphicsHelper {
    /** currentValueOf(local): the stand-in has no providers, so the local's default. */
    @JvmStatic
    fun readLocal(node: ModifierNode, key: CompositionKey): Any? = key.defaultValue

    @JvmStatic
    fun asAndroidBitmap(image: BitmapPixelFormat): Bitmap = image.bitmap
}

/** Compose's OffsetProvider: the source of a selection handle's position (a packed Offset). */
interface Clock {
    fun currentPosition(): Long
}

object HandleSemantics {
    @JvmField val KEY: Any = "SelectionHandleInfo"
}

enum class HandleKind { SelectionStart, SelectionEnd, Cursor }

enum class HandleAnchor { Left, Middle, Right }

class HandleInfo(
    @JvmField val kind: HandleKind,
    @JvmField val position: Long,
    @JvmField val anchor: HandleAnchor,
    @JvmField val visible: Boolean,
)

class EffectHolder

class LayoutEffectHolder

class ListenerHolder

class DisposableScope

class HolderDisposer(@JvmField val holder: Any?, @JvmField val kind: Byte)

class CompositionHandle

class ComposingTextEdit(@JvmField val annotatedText: ContentSource, @JvmField val newCursorPosition: Int) : EditCommand

class ComposingRegionEdit(@JvmField val start: Int, @JvmField val end: Int) : EditCommand {
    override fun toString() = "SetComposingRegionCommand(start=$start, end=$end)"
}

/**
 * Negative lengths are accepted here; Compose's DeleteSurroundingTextInCodePointsCommand requires
 * both to be non-negative and throws otherwise.
 */
class CodePointDeleteEdit(@JvmField val lengthBeforeCursor: Int, @JvmField val lengthAfterCursor: Int) : EditCommand {
    override fun toString() =
        "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=$lengthBeforeCursor, lengthAfterCursor=$lengthAfterCursor)"
}

class FinishComposingEdit : EditCommand

class DeleteAllEdit : EditCommand

class LayoutParams

class LayoutInput(@JvmField val text: Any?, @JvmField val params: LayoutParams?, @JvmField val startIndex: Int, @JvmField val endIndex: Int) {
    @JvmField var layoutDirection: LayoutDirection? = null
    @JvmField var constraints = 0L

    /**
     * TextLayoutInput(text, style, placeholders, maxLines, softWrap, overflow, density,
     * layoutDirection, fontFamilyResolver, constraints), as ParagraphLayoutCache makes it; it keeps
     * what the cache compares.
     */
    constructor(
        text: Any?,
        style: TextStyle,
        placeholders: List<*>,
        maxLines: Int,
        softWrap: Boolean,
        overflow: Int,
        density: Density,
        layoutDirection: LayoutDirection,
        fontResolver: FontResolver,
        constraints: Long,
    ) : this(text, null, 0, 0) {
        this.layoutDirection = layoutDirection
        this.constraints = constraints
    }
}

class LayoutEntry(@JvmField val result: Any?)

/** The stand-in lays nothing out: every lookup is a miss. */
class TextLayoutCache {
    fun layout(input: LayoutInput): LayoutEntry = LayoutEntry(null)
}

interface Remeasurer {
    fun forceRemeasure()
}

interface ValueFilter {
    fun test(value: Any?): Boolean
}

interface IntLookup {
    fun lookup(index: Int): Any?
}

interface TraversableNode

enum class TraversalAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }

open class Receiver {
    /** The captured flag a traversal lambda clears (Ref.BooleanRef). */
    @JvmField var value: Boolean = false

    open fun accept(value: Any?) {
    }
}

/** The Recomposer's effect job completed: the cause is kept and the state is ShutDown. */
class CompletionCallback(@JvmField val owner: ViewTagOwner, @JvmField val failure: Throwable?, @JvmField val kind: Byte) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        synchronized(owner.lock) {
            owner.closeCause = failure ?: cause
            owner.stateFlow.value = RecomposerState.ShutDown
        }
    }
}
