/*
 * invoke composes one text button labelled with ButtonContents.dismissLabel. Its click only writes
 * false to the shared dialog state. The dialog closes when whatever owns that state reads it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The dismiss button of SharedUtils.buttonWithConfirmation's dialog (kind 2): closes the dialog.
 */
public final class DismissAction implements Function2 {
    public final Settable dialogState;
    public final byte kind;

    public DismissAction(Settable dialogState, byte kind) {
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Buttons.textButton(() -> {
            dialogState.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }, null, true, null, null, null, ButtonContents.dismissLabel, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
