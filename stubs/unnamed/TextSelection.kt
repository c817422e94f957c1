// Stand-ins for Compose's text selection and editing pieces as the first commit's selection helpers
// (ComposeUtils) call them: the mouse selection observer, ClickCounter, the edit commands of the text
// input service (EditCommand, CommitTextCommand, SetSelectionCommand, DeleteSurroundingTextCommand,
// CompositeCommand), TextRangeKt (TextRanges), the gesture lambdas, the selection handle's drag
// observer and offset provider, TextLayoutResult and MultiParagraph (ParagraphSet). Elsewhere, one
// class each: the drag observer is ComposeCallbacks.kt's DragSelectionListener, SelectionAdjustment is
// Sides (variants in SidesPresets), the handle's state SelectionManager, TextFieldValue CallbackHolder,
// TextLayoutResultProxy TextLayoutProxy; ComposeUtils keeps its own names for them by import alias.
// The stand-in toolkit has no pointer input or IME, so the observers and gesture callbacks here are
// never driven.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

interface MouseSelectionObserver {
    fun onExtend(position: Long): Boolean
    fun onStart(position: Long, adjustment: Sides, clickCount: Int): Boolean
    fun onDragDone()
}

class ClickCounter {
    @JvmField var clickCount = 0
    @JvmField var viewConfiguration: ViewConfig? = null
}

interface EditCommand {
    /** Compose's EditCommand.applyTo: the buffer carries out each command (EditingBuffer.apply). */
    fun apply(buffer: EditingBuffer) = buffer.apply(this)
}

class CommitTextCommand(@JvmField val text: String, @JvmField val newCursorPosition: Int) : EditCommand {
    @JvmField val annotatedText = ContentSource(text)
}

class SetSelectionCommand(@JvmField val start: Int, @JvmField val end: Int) : EditCommand

class DeleteSurroundingTextCommand(@JvmField val lengthBeforeCursor: Int, @JvmField val lengthAfterCursor: Int) :
    EditCommand

class CompositeCommand(@JvmField val commands: Array<EditCommand>) : EditCommand

/** TextRange's file-level helpers (TextRangeKt): a range packed as start in the high 32 bits and end in the low 32. */
object TextRanges {
    /** TextRange(start, end), packed. */
    @JvmStatic
    fun of(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

/** The lambdas the selection gestures hand to the detectors; never invoked without pointer input. */
class CallbackLambda(@JvmField val target: Any?, @JvmField val kind: Byte) {
    fun accept(command: EditCommand) {
        noInput()
    }
}

class DragLambda(@JvmField val observer: DragSelectionListener, @JvmField val kind: Byte)

class SelectionDragLambda(
    @JvmField val observer: MouseSelectionObserver,
    @JvmField val adjustment: Sides,
    @JvmField val othersMoved: Any,
    @JvmField val kind: Byte,
)

class LongPressTimeoutLambda(@JvmField val pointerId: Long, @JvmField val dragOffset: Any, @JvmField val completion: Any?)

class SelectionGestureLambda(
    @JvmField val clicks: ClickCounter,
    @JvmField val mouseObserver: MouseSelectionObserver,
    @JvmField val dragObserver: DragSelectionListener,
    @JvmField val completion: Any?,
)

class HandlePointerHandler(@JvmField val observer: DragSelectionListener, @JvmField val kind: Byte) : PointerInputEventHandler {
    override suspend fun invoke(scope: Any) = noInput()
}

/** The OffsetProvider of a text field's selection handle (ComposeUtils names it HandlePositionProvider): the manager's handle position. */
class HandleOffsetProvider(@JvmField val state: SelectionManager, @JvmField val isStartHandle: Boolean) : Clock {
    override fun currentPosition(): Long = state.handlePosition(isStartHandle)
}

/** Moves a selection handle; never driven without pointer input. */
class HandleDragObserver(@JvmField val state: SelectionManager, @JvmField val isStartHandle: Boolean) : DragSelectionListener {
    override fun onDown() = noInput()
    override fun onUp() = noInput()
    override fun onStart(dragPosition: Long, adjustment: Sides) = noInput()
    override fun onDrag(packedOffset: Long) = noInput()
    override fun onStop() = noInput()
    override fun onCancel() = noInput()
}

/** TextLayoutResult: the laid-out paragraphs of a text; the stand-in lays out none. */
class TextLayoutResult(@JvmField val paragraphs: List<Any>) {
    /** MultiParagraph: the stand-in's one empty line. */
    @JvmField var multiParagraph = ParagraphSet()
    /** layoutInput: what the text was laid out from (ParagraphLayoutCache compares it). */
    @JvmField var input: LayoutInput? = null
    /** size: width and height packed as an IntSize. */
    @JvmField var size = 0L

    /** TextLayoutResult(layoutInput, multiParagraph, size), as ParagraphLayoutCache makes it. */
    constructor(input: LayoutInput, multiParagraph: ParagraphSet, size: Long) : this(emptyList()) {
        this.input = input
        this.multiParagraph = multiParagraph
        this.size = size
    }

    /**
     * Always 0 here, whatever the line, whereas Compose's TextLayoutResult.getLineStart gives that
     * line's first character offset and throws for a line index out of range.
     */
    fun getLineStart(line: Int): Int = 0

    /** The word at offset, packed as a TextRange; with no text laid out, the empty range at offset. */
    fun getWordBoundary(offset: Int): Long = TextRanges.of(offset, offset)
}

/** MultiParagraph as CursorOffsetCalculator reads it: the stand-in lays out one empty line. */
class ParagraphSet() {
    @JvmField val lineCount = 1
    /** intrinsics: the paragraphs' intrinsics, none for the one empty line. */
    @JvmField var paragraph: ParagraphIntrinsics? = null
    /** width: the constraints' maximum width; height: no line is measured, so 0. */
    @JvmField var width = 0f
    @JvmField val height = 0f
    /** didExceedMaxLines: nothing is laid out, so never. */
    @JvmField val overflowed = false

    /** MultiParagraph(intrinsics, constraints, maxLines, overflow), as ParagraphLayoutCache makes it. */
    constructor(paragraph: ParagraphIntrinsics, constraints: Long, maxLines: Int, overflow: Int) : this() {
        this.paragraph = paragraph
        this.width = Constraints.maxWidth(constraints).toFloat()
    }

    fun getLineForOffset(offset: Int): Int = 0

    /**
     * Any line gives 0 here, whereas Compose's MultiParagraph.getLineEnd gives that line's end
     * offset and throws for a line index out of range.
     */
    fun getLineEnd(line: Int, visibleEnd: Boolean): Int = 0
}
