// Stands in for Compose's text input state as the merged ComponentAdapter's EditProcessor copy uses
// it: EditingBuffer (the text with its selection and composition, which the edit commands change)
// and TextFieldValue (CallbackHolder: text, packed selection, composition). The stand-in toolkit has
// no IME, so nothing in the build sends it commands.
package unnamed

class EditingBuffer(text: String, selection: Long) {
    @JvmField val buffer: StringBuilder = StringBuilder(text)
    @JvmField var selectionStart: Int = TextRange.min(selection)
    @JvmField var selectionEnd: Int = TextRange.max(selection)
    @JvmField var compositionStart: Int = -1
    @JvmField var compositionEnd: Int = -1

    fun getComposition(): TextRange? =
        if (compositionStart < 0) null else TextRange(TextRanges.of(compositionStart, compositionEnd))

    /** Compose's CommitText, SetSelection, DeleteSurroundingText and a batch of them. */
    fun apply(command: EditCommand) {
        when (command) {
            is CommitTextCommand -> {
                val start = if (compositionStart >= 0) compositionStart else selectionStart
                val end = if (compositionStart >= 0) compositionEnd else selectionEnd
                buffer.replace(start, end, command.text)
                compositionStart = -1
                compositionEnd = -1
                val cursor = if (command.newCursorPosition > 0) {
                    start + command.text.length + command.newCursorPosition - 1
                } else {
                    start + command.newCursorPosition
                }
                selectionStart = cursor.coerceIn(0, buffer.length)
                selectionEnd = selectionStart
            }
            is SetSelectionCommand -> {
                // Kept as given even when start is above end; Compose's command swaps them.
                selectionStart = command.start.coerceIn(0, buffer.length)
                selectionEnd = command.end.coerceIn(0, buffer.length)
            }
            is DeleteSurroundingTextCommand -> {
                val afterEnd = minOf(selectionEnd + command.lengthAfterCursor, buffer.length)
                buffer.delete(selectionEnd, afterEnd)
                val beforeStart = maxOf(selectionStart - command.lengthBeforeCursor, 0)
                buffer.delete(beforeStart, selectionStart)
                selectionEnd -= selectionStart - beforeStart
                selectionStart = beforeStart
                // Clears the composition, where Compose's buffer shifts it around the deleted
                // text.
                compositionStart = -1
                compositionEnd = -1
            }
            is CompositeCommand -> command.commands.forEach { apply(it) }
        }
    }
}

/**
 * Keeps selection as given; TextFieldValue coerces it into the text's bounds.
 */
class CallbackHolder(
    @JvmField val annotatedText: ContentSource,
    @JvmField val selection: Long,
    @JvmField val composition: TextRange?,
) {

    /**
     * copy takes no composition argument: with bit 4 clear the result has none.
     */
    companion object {
        /** TextFieldValue.copy with a defaults mask: bit 1 text, 2 selection, 4 composition keep this value's. */
        @JvmStatic
        fun copy(holder: CallbackHolder, text: ContentSource?, selection: Long, defaults: Int): CallbackHolder =
            CallbackHolder(
                if (defaults and 1 != 0) holder.annotatedText else text as ContentSource,
                if (defaults and 2 != 0) holder.selection else selection,
                if (defaults and 4 != 0) holder.composition else null,
            )
    }

    /** TextFieldValue(text, selection) with the composition left to its default (defaults bit 4): none. */
    constructor(defaults: Int, selection: Long, text: String) : this(ContentSource(text), selection, null)
}
