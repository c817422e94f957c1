/*
 * Holds the arguments of one buttonWithConfirmation call, so the call can be run again with them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Reruns a button with the same arguments when state it read changes; kind 1 is
 * SharedUtils.buttonWithConfirmation.
 */
public final class ButtonRestart implements Function2 {
    public final boolean enabled;
    public final Function0 onConfirm;
    public final int changed;
    public final byte kind;

    public ButtonRestart(boolean enabled, Function0 onConfirm, int changed, byte kind) {
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORs bit 0 into the stored changed flags before passing them through ChangeFlags.update,
        // and gives the result to the rerun.
        SharedUtils.buttonWithConfirmation(enabled, onConfirm, (Composer) composer, ChangeFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
