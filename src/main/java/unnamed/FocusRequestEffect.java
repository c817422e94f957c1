/*
 * Moves focus to the code field and then asks the keyboard controller to show the keyboard, all in
 * one call that never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The code field takes focus and the keyboard is shown (kind 2), when the field's mode changes. */
public final class FocusRequestEffect implements Function2 {
    public final OtpCodeState focusRequester;
    public final KeyboardController keyboardController;
    public final byte kind;

    public FocusRequestEffect(OtpCodeState focusRequester, KeyboardController keyboardController,
            Continuation continuation, byte kind) {
        this.focusRequester = focusRequester;
        this.keyboardController = keyboardController;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        focusRequester.requestFocus();
        // A null controller still lets the field take focus. Only showing the keyboard is skipped.
        if (keyboardController != null) {
            keyboardController.show();
        }
        // Returns Unit at once, since nothing here waits.
        return Unit.INSTANCE;
    }
}
