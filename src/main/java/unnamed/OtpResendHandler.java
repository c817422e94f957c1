/*
 * A no-argument callback for the code field's Done action: invoke runs submit only when the
 * isValidCode captured at construction is true, and returns Unit either way, so a handler built
 * for an invalid code does nothing when pressed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The code field's Done (kind 3): submits only a valid code. */
public final class OtpResendHandler implements Function0 {
    public final byte kind;
    public final Function0 submit;
    public final boolean isValidCode;

    public OtpResendHandler(byte kind, Function0 submit, boolean isValidCode) {
        this.kind = kind;
        this.submit = submit;
        this.isValidCode = isValidCode;
    }

    @Override
    public final Object invoke() {
        if (isValidCode) {
            submit.invoke();
        }
        return Unit.INSTANCE;
    }
}
