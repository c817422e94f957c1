// Stand-ins for Compose's legacy text field key handling (TextFieldKeyInput.process) as AdaptedFunction
// kind 16 runs it: InputReceiver (TextFieldKeyInput: the field's value, editability, undo session and
// the edit commands it sends), FocusState (TextPreparedSelectionState: the cached x of vertical moves),
// DeadKeyCombiner, KeyTypeFn (KeyEvent.type), KeyMapper and KeyCommand
// (KeyMapping, KeyCommand), BindingAction (a command's action on the prepared selection) and
// SelectionBase/TextRangeHolder (TextPreparedSelection); typed text goes as TextSelection.kt's
// CommitTextCommand. The stand-in toolkit sends no key events to a
// text field and maps no key to a command.
package unnamed

import android.view.KeyEvent
import kotlin.jvm.internal.Ref

class FocusState {
    @JvmField var value: Float? = null
}

class DeadKeyCombiner {
    @JvmField var deadChar: Int? = null
}

object KeyTypeFn {
    /** Compose's KeyEventType: 0 unknown, 1 key up, 2 key down. */
    @JvmStatic
    fun type(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}

class KeyCommand(@JvmField val editsText: Boolean)

class KeyMapper {
    fun lookup(@Suppress("UNUSED_PARAMETER") event: KeyEvent): KeyCommand? = null

    companion object {
        @JvmField val DEFAULT = KeyMapper()
    }
}

class TextRangeHolder(
    value: CallbackHolder,
    @JvmField val offsetMapping: Any?,
    @JvmField val layoutResult: Any?,
    @JvmField val state: FocusState,
) : SelectionBase(value.annotatedText, value.selection)

class BindingAction(
    @JvmField val command: KeyCommand,
    @JvmField val receiver: InputReceiver,
    @JvmField val handled: Ref.BooleanRef,
    @JvmField val kind: Byte,
) : (SelectionBase) -> Unit {
    /**
     * Empty: the command is not applied to the selection, as Compose's action would apply it.
     */
    override fun invoke(selection: SelectionBase) {
    }
}

class InputReceiver(
    @JvmField val state: CallbackHolder,
    @JvmField val editable: Boolean,
    @JvmField val onValueChange: (CallbackHolder) -> Unit,
) {
    @JvmField val focusState = FocusState()
    @JvmField val deadKeyCombiner = DeadKeyCombiner()
    @JvmField val selectionState: Any? = null
    @JvmField val source = Source()
    @JvmField val session = Session()

    /** The edit commands sent to the field, in order. */
    @JvmField val sent = ArrayList<Any?>()

    /**
     * Only appends to sent; the value is not edited and onValueChange is never called here, unlike
     * Compose's field.
     */
    fun sendCommands(commands: List<Any?>) {
        sent.addAll(commands)
    }

    /** The field's text layout, none in the stand-in. */
    class Source {
        fun current(): Any? = null
    }

    /** The undo session: changed asks for a new snapshot. */
    class Session {
        @JvmField var changed = false
    }
}
