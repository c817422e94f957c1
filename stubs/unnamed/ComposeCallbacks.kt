// Stand-ins for the Compose toolkit parts that SwitchLambda's toolkit cases call back into, as they
// name them: focus/scroll-capture ordering (RectComparator, Placement), selection drag
// (DragSelectionListener), a node filter (FilterSpec, FilterUtils), a modifier-only composable
// (ModifierHelper), a composable label (LabelHolder), a content renderer (Renderer), list saving
// (SaverScope, Validator), scroll requests (ScrollHost, ScrollCoroutine) and the text toolbar's share
// item (ShareContext, TextRange, ShareHelper, ContextLambda). The stand-in toolkit
// lays nothing out, scrolls nothing and shows no text toolbar, so these only carry the calls.
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

fun interface RectComparator {
    fun compare(first: Bounds, second: Bounds): Int
}

interface Placement {
    fun coordinates(): LayoutCoordinates?
}

interface DragSelectionListener {
    fun onDrag(packedOffset: Long)

    // The rest of Compose's TextDragObserver, as TextSelectionHandler implements it.
    fun onStart(dragPosition: Long, adjustment: Sides)

    fun onDown()

    fun onUp()

    fun onStop()

    fun onCancel()
}

fun interface FilterSpec {
    fun matches(value: Long): Boolean
}

object FilterUtils {
    @JvmStatic
    fun matches(spec: FilterSpec, value: Long): Boolean = spec.matches(value)
}

object ModifierHelper {
    /** A composable that takes only a modifier and draws nothing of its own. */
    @JvmStatic
    fun apply(modifier: Modifier, composer: Composer, changed: Int) {
    }
}

class LabelHolder(@JvmField val label: String)

fun interface Renderer {
    fun render(changed: Int, composer: Composer)
}

fun interface Validator {
    fun canSave(value: Any): Boolean
}

class SaverScope(@JvmField val validator: Validator?)

interface ScrollHost {
    fun scope(): CoroutineScope
}

/** The scroll a ScrollHost asks for; the stand-in has nothing to scroll, so it ends at once. */
class ScrollCoroutine(
    @JvmField val host: ScrollHost,
    @JvmField val x: Float,
    @JvmField val y: Float,
    @JvmField val completion: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** Compose's TextRange: start and end packed in one long (start high, end low); TextRanges.of packs them. */
class TextRange(@JvmField val packedValue: Long) {
    companion object {
        /** TextRange.Zero, packed. */
        const val ZERO: Long = 0L

        @JvmStatic
        fun startOf(packed: Long): Int = (packed shr 32).toInt()

        @JvmStatic
        fun endOf(packed: Long): Int = packed.toInt()

        /** The length of the range whichever way it runs (max - min). */
        @JvmStatic
        fun length(packed: Long): Int = max(packed) - min(packed)

        @JvmStatic
        fun isCollapsed(packed: Long): Boolean = startOf(packed) == endOf(packed)

        /** TextRange's equals on its packed value (equals-impl): another TextRange with the same start and end. */
        @JvmStatic
        fun matches(packed: Long, other: Any?): Boolean = other is TextRange && other.packedValue == packed

        @JvmStatic
        fun min(packed: Long): Int = minOf(startOf(packed), endOf(packed))

        @JvmStatic
        fun max(packed: Long): Int = maxOf(startOf(packed), endOf(packed))

        @JvmStatic
        fun isReversed(packed: Long): Boolean = startOf(packed) > endOf(packed)

        @JvmStatic
        fun format(packed: Long): String = "TextRange(" + startOf(packed) + ", " + endOf(packed) + ")"

        /** TextRange's equals between two packed ranges (equals-impl0). */
        @JvmStatic
        fun sameRange(first: Long, second: Long): Boolean = first == second
    }

    override fun toString(): String = format(packedValue)
}

class ShareContext(@JvmField val options: Any?) {
    /** The selected text's (range, content) pair; nothing is selected in the stand-in. */
    fun resolveChange(): Pair<Any?, Any?>? = null
}

class ContextLambda(@JvmField val shareContext: ShareContext, @JvmField val context: Context, @JvmField val kind: Byte)

object ShareHelper {
    /** The share item of the text toolbar; the stand-in shows no toolbar. */
    @JvmStatic
    fun share(
        channels: Any?,
        context: Context,
        floating: Boolean,
        source: ContentSource?,
        range: TextRange?,
        options: Any?,
        onDone: ContextLambda,
    ) {
    }
}
