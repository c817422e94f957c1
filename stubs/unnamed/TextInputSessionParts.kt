// Stands in for the Compose UI parts TextInputSession (TextInputServiceAndroid) names:
// PlatformTextInputService (InputConnectionHost), CursorAnchorInfoController (EditorSession), the
// root position calculator it is given (HostCallbacks), the service's lazies (Producer: 5 the
// InputMethodManager, 14 the BaseInputConnection), its no-op edit and IME-action callbacks
// (Callbacks, SettingsDefaults), RecordingInputConnection as the service reads it (ActiveSession),
// TextFieldValue.toExtractedText (ExtractedTexts) and the queued commands (InputCommand). The
// stand-in lays out no text, so the editor sends no cursor anchor info.
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager

/** PlatformTextInputService; restartInput2 is its startInput() without arguments. */
interface InputConnectionHost {
    fun startInput(value: CallbackHolder, imeOptions: ImeOptions, callback: Function1<*, *>, listener: Function1<*, *>)

    fun updateEditorState(
        value: CallbackHolder?,
        request: OffsetMapping?,
        style: TextLayoutResult?,
        settings: Function1<*, *>,
        innerTextFieldBounds: Bounds?,
        decoratedTextFieldBounds: Bounds?,
    )

    fun restartInput2()

    fun updateEditorValue(oldValue: CallbackHolder?, value2: CallbackHolder)

    fun showKeyboard()

    fun hideKeyboard()

    fun stopInput()

    fun notifyCursorRect(rect: Bounds)
}

/** PositionCalculator: where the root sits on screen; nothing reads it here. */
interface HostCallbacks

/** CursorAnchorInfoController: the text field state it reports to the IME, changed under lock. */
class EditorSession(@JvmField val platform: HostCallbacks, @JvmField val host: ResourceHolder) {
    @JvmField val lock = Any()
    @JvmField var value: CallbackHolder? = null
    @JvmField var options: OffsetMapping? = null
    @JvmField var style: TextLayoutResult? = null
    @JvmField var settings: Function1<*, *> = SettingsDefaults.EMPTY
    @JvmField var innerRect: Bounds? = null
    @JvmField var cursorRect: Bounds? = null
    @JvmField var hasPending = false
    @JvmField var isActive = false

    /** updateCursorAnchorInfo: the stand-in has no text layout to report, so it sends nothing. */
    fun flush() {
    }
}

class Producer(@JvmField val target: Any?, @JvmField val kind: Byte) : Function0<Any> {
    override fun invoke(): Any =
        if (kind.toInt() == 5) {
            ((target as ResourceHolder).holder as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        } else {
            BaseInputConnection((target as TextInputSession).view, false)
        }
}

object Callbacks {
    @JvmField val EMPTY_CALLBACK: Function1<Any?, Unit> = {}
    @JvmField val EMPTY_LISTENER: Function1<Any?, Unit> = {}
    @JvmField val STOP_CALLBACK: Function1<Any?, Unit> = {}
    @JvmField val STOP_LISTENER: Function1<Any?, Unit> = {}
}

/** The text-field-to-root transform a cleared editor keeps: leaves the matrix as it is. */
object SettingsDefaults {
    @JvmField val EMPTY: Function1<Any?, Unit> = {}
}

/** RecordingInputConnection's fields the service updates. */
class ActiveSession {
    @JvmField var lastValue: CallbackHolder? = null
    @JvmField var active = false
    @JvmField var extractedTextRequested = false
    @JvmField var extractedTextToken = 0
}

object ExtractedTexts {
    /** TextFieldValue.toExtractedText: the whole text, its selection, single-line unless it holds a newline. */
    @JvmStatic
    fun toExtractedText(value: CallbackHolder): ExtractedText {
        val text = value.annotatedText.text
        val extracted = ExtractedText()
        extracted.text = text
        extracted.startOffset = 0
        extracted.partialEndOffset = text.length
        extracted.partialStartOffset = -1
        extracted.selectionStart = TextRange.min(value.selection)
        extracted.selectionEnd = TextRange.max(value.selection)
        extracted.flags = if ('\n' in text) 0 else ExtractedText.FLAG_SINGLE_LINE
        return extracted
    }
}

enum class InputCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }
