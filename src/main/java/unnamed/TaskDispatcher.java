package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The two-factor screen's mode toggle: app code and recovery code swap, and the entered code is cleared. */
public final class TaskDispatcher implements Function0 {
    public final Settable backupCodeMode;
    public final Settable codeText;

    public TaskDispatcher(Settable backupCodeMode, Settable codeText) {
        this.backupCodeMode = backupCodeMode;
        this.codeText = codeText;
    }

    @Override
    public final Object invoke() {
        backupCodeMode.setValue(!TwoFactorContentKt.isValid(backupCodeMode));
        codeText.setValue("");
        return Unit.INSTANCE;
    }
}
