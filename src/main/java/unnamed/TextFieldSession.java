/*
 * Tracks one text input session tied to a TextFieldState. The session is active only while that
 * state is attached and the input state reports active. dispatch forwards events to the state.
 * close marks the state closed, disposes its handle, and clears the session, gestures, handler and
 * listener, so later calls see no session.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TextFieldSession {
    public static final TextFieldSessionCompanion Companion = new TextFieldSessionCompanion();
    public int flags = 0;
    public ConstraintItem inputState = null;
    public Function2 listener;
    public int mode;
    public GestureDetector gestures = null;
    public InputHandler handler = null;
    public TextFieldState session;

    public TextFieldSession(TextFieldState textFieldState) {
        this.session = textFieldState;
    }

    public final boolean isActive() {
        if (this.session != null) {
            ConstraintItem state = this.inputState;
            // A null input state counts as inactive.
            if (state != null ? state.isActive() : false) {
                return true;
            }
        }
        return false;
    }

    public final InputResult dispatch(Object event) {
        TextFieldState session = this.session;
        if (session != null) {
            InputResult result = session.handleInput(this, event);
            if (result != null) {
                return result;
            }
        }
        // A missing session and a null answer from handleInput both become IGNORED.
        return InputResult.IGNORED;
    }

    public final void close() {
        TextFieldState textFieldState = this.session;
        if (textFieldState != null) {
            textFieldState.closed = true;
            textFieldState.sessionHandle.dispose();
        }
        // Clearing the session makes isActive return false and dispatch return IGNORED from now
        // on.
        this.session = null;
        this.gestures = null;
        this.handler = null;
        this.listener = null;
    }

    public final void setFlag(boolean z) {
        // Sets or clears only bit 5 (value 32); -33 is the mask with just that bit off.
        this.flags = z ? this.flags | 32 : this.flags & (-33);
    }
}
