/*
 * A no-argument callback that writes a Boolean into a Settable: kind 12 writes true, any other
 * kind writes false, and each call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The confirmation button's dialog switches (SharedUtils.buttonWithConfirmation): kind 12 opens
 * the dialog, kind 13 closes it.
 */
public final class StateToggle implements Function0 {
    public final Settable state;
    public final byte kind;

    public StateToggle(Settable state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(kind == 12 ? Boolean.TRUE : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
