/*
 * Connects a text field in one View to the platform input method. Start, stop, show and hide
 * requests are queued as commands, and only the first command queued while no task is pending
 * schedules a Choreographer task. Value updates go to live sessions held by weak reference and to
 * the InputMethodManager, which restarts input when the text changes and otherwise only receives
 * the selection and composition. Editor layout state is kept in EditorSession under its lock.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.graphics.Rect;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TextInputSession implements InputConnectionHost {
    /**
     * Non-null while a scheduled task is pending; sendCommand schedules a new one only when this
     * is null.
     */
    public DelayedRunnable pendingRestart;
    public final ChoreographerExecutor choreographer;
    public boolean inputActive;
    public CallbackHolder textFieldValue;
    public ImeOptions imeOptions;
    public Function1 editorCallback;
    public Function1 editorListener;
    public Rect cursorBounds;
    /**
     * Weak references to sessions; entries whose session has been collected are skipped.
     */
    public final ArrayList sessions;
    public final Lazy inputMethodManagerLazy;
    public final EditorSession editProcessor;
    public final ResourceHolder hostState;
    public final NodeList commandQueue;
    public final View view;

    public TextInputSession(View view, HostCallbacks platform) {
        ResourceHolder host = new ResourceHolder();
        host.holder = view;
        Producer producer = new Producer(host, (byte) 5);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // NONE mode does no locking, so the lazily fetched service should be read from one thread.
        host.store = LazyKt.lazy(mode, producer);
        host.state = new TaggedHolder(view);
        Choreographer instance = Choreographer.getInstance();
        ChoreographerExecutor executor = new ChoreographerExecutor(instance);
        this.hostState = host;
        this.choreographer = executor;
        this.editorCallback = Callbacks.EMPTY_CALLBACK;
        this.editorListener = Callbacks.EMPTY_LISTENER;
        TextRange.Companion.getClass();
        long zero = TextRange.ZERO;
        // Starts with empty text and a zero selection range.
        this.textFieldValue = new CallbackHolder(4, zero, "");
        ImeOptions.Companion.getClass();
        ImeOptions defaultOptions = ImeOptions.Default;
        this.imeOptions = defaultOptions;
        this.sessions = new ArrayList();
        Producer producer2 = new Producer(this, (byte) 14);
        this.inputMethodManagerLazy = LazyKt.lazy(mode, producer2);
        this.editProcessor = new EditorSession(platform, host);
        // The command queue's backing array starts with 16 slots.
        InputCommand[] elements = new InputCommand[16];
        this.commandQueue = new NodeList(elements);
        this.view = view;
    }

    @Override
    public final void startInput(CallbackHolder value, ImeOptions imeOptions, Function1 callback, Function1 listener) {
        // State is stored before StartInput is queued, so the command sees the new field's value,
        // options and callbacks.
        this.inputActive = true;
        this.textFieldValue = value;
        this.imeOptions = imeOptions;
        this.editorCallback = callback;
        this.editorListener = listener;
        sendCommand(InputCommand.StartInput);
    }

    @Override
    public final void updateEditorState(CallbackHolder value, OffsetMapping request, TextLayoutResult style, Function1 settings, Bounds innerTextFieldBounds, Bounds decoratedTextFieldBounds) {
        EditorSession editor = this.editProcessor;
        synchronized (editor.lock) {
            editor.value = value;
            editor.options = request;
            editor.style = style;
            editor.settings = settings;
            editor.innerRect = innerTextFieldBounds;
            editor.cursorRect = decoratedTextFieldBounds;
            // New bounds are flushed at once only when a flush is pending or the editor is active;
            // otherwise they are just stored.
            if (editor.hasPending || editor.isActive) {
                editor.flush();
            }
        }
    }

    @Override
    public final void restartInput2() {
        sendCommand(InputCommand.StartInput);
    }

    @Override
    public final void updateEditorValue(CallbackHolder oldValue, CallbackHolder value2) {
        // Compared against the previous value before it is replaced below.
        boolean selectionChanged = !TextRange.sameRange(this.textFieldValue.selection, value2.selection) || !Intrinsics.areEqual(this.textFieldValue.composition, value2.composition);
        this.textFieldValue = value2;
        int sessionCount = this.sessions.size();
        for (int i = 0; i < sessionCount; i++) {
            // Every live session gets the new value first, even when input is restarted below.
            ActiveSession session = (ActiveSession) ((WeakReference) this.sessions.get(i)).get();
            if (session != null) {
                session.lastValue = value2;
            }
        }
        EditorSession editor = this.editProcessor;
        synchronized (editor.lock) {
            // Layout state is cleared because it described the old value.
            editor.value = null;
            editor.options = null;
            editor.style = null;
            editor.settings = SettingsDefaults.EMPTY;
            editor.innerRect = null;
            editor.cursorRect = null;
        }
        // When the caller's old value equals the new one, only a selection or composition change
        // is reported. For example, a caret at 5 with no composition sends updateSelection(view,
        // 5, 5, -1, -1).
        if (Intrinsics.areEqual(oldValue, value2)) {
            if (selectionChanged) {
                ResourceHolder host = this.hostState;
                int start = TextRange.startOf(value2.selection);
                int end = TextRange.endOf(value2.selection);
                TextRange composition = this.textFieldValue.composition;
                int compositionStart = composition != null ? TextRange.startOf(composition.packedValue) : -1;
                TextRange composition2 = this.textFieldValue.composition;
                int compositionEnd = composition2 != null ? TextRange.endOf(composition2.packedValue) : -1;
                ((InputMethodManager) ((Lazy) host.store).getValue()).updateSelection((View) host.holder, start, end, compositionStart, compositionEnd);
            }
        } else {
            // A changed text, or a changed composition with the same selection, needs a restart of the input.
            if (oldValue != null && (!Intrinsics.areEqual(oldValue.annotatedText.text, value2.annotatedText.text)
                    || TextRange.sameRange(oldValue.selection, value2.selection) && !Intrinsics.areEqual(oldValue.composition, value2.composition))) {
                ResourceHolder host = this.hostState;
                InputMethodManager inputMethodManager = (InputMethodManager) ((Lazy) host.store).getValue();
                inputMethodManager.restartInput((View) host.holder);
                return;
            }
            // Otherwise each active session is synced: extracted text when its editor asked for
            // it, then the selection.
            int size = this.sessions.size();
            for (int i = 0; i < size; i++) {
                ActiveSession session = (ActiveSession) ((WeakReference) this.sessions.get(i)).get();
                if (session != null) {
                    CallbackHolder currentValue = this.textFieldValue;
                    ResourceHolder host = this.hostState;
                    if (session.active) {
                        session.lastValue = currentValue;
                        if (session.extractedTextRequested) {
                            int token = session.extractedTextToken;
                            ExtractedText text = ExtractedTexts.toExtractedText(currentValue);
                            ((InputMethodManager) ((Lazy) host.store).getValue()).updateExtractedText((View) host.holder, token, text);
                        }
                        TextRange composition = currentValue.composition;
                        long selection = currentValue.selection;
                        int compositionStart = composition != null ? TextRange.startOf(composition.packedValue) : -1;
                        TextRange composition2 = currentValue.composition;
                        int compositionEnd = composition2 != null ? TextRange.endOf(composition2.packedValue) : -1;
                        int start = TextRange.startOf(selection);
                        int end = TextRange.endOf(selection);
                        ((InputMethodManager) ((Lazy) host.store).getValue()).updateSelection((View) host.holder, start, end, compositionStart, compositionEnd);
                    }
                }
            }
        }
    }

    @Override
    public final void showKeyboard() {
        sendCommand(InputCommand.ShowKeyboard);
    }

    @Override
    public final void hideKeyboard() {
        sendCommand(InputCommand.HideKeyboard);
    }

    @Override
    public final void stopInput() {
        this.inputActive = false;
        // Stop callbacks replace the field's callbacks, so events after stopping no longer reach
        // the old field.
        this.editorCallback = Callbacks.STOP_CALLBACK;
        this.editorListener = Callbacks.STOP_LISTENER;
        this.cursorBounds = null;
        sendCommand(InputCommand.StopInput);
    }

    @Override
    public final void notifyCursorRect(Bounds rect) {
        // Bounds are rounded to whole pixels.
        this.cursorBounds = new Rect(MathKt.roundToInt(rect.left), MathKt.roundToInt(rect.top), MathKt.roundToInt(rect.right), MathKt.roundToInt(rect.bottom));
        // With no live session, the view itself is asked to bring the cursor into view; it is
        // given a copy, so cursorBounds is left as stored.
        if (this.sessions.isEmpty()) {
            Rect value = this.cursorBounds;
            if (value != null) {
                Rect rectToBringIntoView = new Rect(value);
                View view = this.view;
                view.requestRectangleOnScreen(rectToBringIntoView);
            }
        }
    }

    public final void sendCommand(InputCommand command) {
        NodeList nodeList = this.commandQueue;
        nodeList.add(command);
        // While a task is pending, later commands only join the queue.
        if (this.pendingRestart == null) {
            DelayedRunnable task = new DelayedRunnable(this, (byte) 14);
            ChoreographerExecutor choreographerExecutor = this.choreographer;
            choreographerExecutor.execute(task);
            this.pendingRestart = task;
        }
    }
}
