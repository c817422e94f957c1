/*
 * Emits the confirm button of a confirmation dialog: a text button labelled
 * ButtonContents.confirmLabel whose click first closes the dialog, then runs onConfirm.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The confirm button of SharedUtils.buttonWithConfirmation's dialog: closes the dialog and runs
 * onConfirm.
 */
public final class ConfirmAction implements Function2 {
    public final Function0 onConfirm;
    public final Settable dialogState;

    public ConfirmAction(Function0 onConfirm, Settable dialogState) {
        this.onConfirm = onConfirm;
        this.dialogState = dialogState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Buttons.textButton(() -> {
            // The dialog state is cleared before onConfirm runs, so the dialog is already closed
            // if onConfirm throws or opens another dialog.
            dialogState.setValue(Boolean.FALSE);
            onConfirm.invoke();
            return Unit.INSTANCE;
        }, null, true, null, null, null, ButtonContents.confirmLabel, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
