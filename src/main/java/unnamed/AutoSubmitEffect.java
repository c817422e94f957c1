/*
 * An effect body that calls submit at most once for a given autoSubmitted state. It acts only when
 * the code is valid, TwoFactorContentKt.isValid reports backupCodeMode as false, and the flag is
 * still false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Submits an app code by itself once it is valid; a recovery code waits for the button. The flag
 * keeps it to one submission.
 */
public final class AutoSubmitEffect implements Function2 {
    public final boolean isValidCode;
    public final Function0 submit;
    public final Settable backupCodeMode;
    public final Settable autoSubmitted;

    public AutoSubmitEffect(boolean isValidCode, Function0 submit, Settable backupCodeMode, Settable autoSubmitted,
            Continuation continuation) {
        this.isValidCode = isValidCode;
        this.submit = submit;
        this.backupCodeMode = backupCodeMode;
        this.autoSubmitted = autoSubmitted;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // autoSubmitted must hold a Boolean, since the cast unboxes it.
        if (isValidCode && !TwoFactorContentKt.isValid(backupCodeMode) && !(Boolean) autoSubmitted.getValue()) {
            // The flag is set before submit runs, so a rerun of the effect during or after submit
            // finds it true and does nothing.
            autoSubmitted.setValue(Boolean.TRUE);
            submit.invoke();
        }
        return Unit.INSTANCE;
    }
}
