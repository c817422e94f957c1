/*
 * Holds the arguments of one labeledButton call so the whole call can be replayed later with the
 * same label, click handler and enabled state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Reruns SharedUtils.labeledButton with the same arguments when state it read changes.
 */
public final class LabeledButtonRestart implements Function2 {
    public final int labelId;
    public final int changed;
    public final Function0 onClick;
    public final boolean enabled;

    public LabeledButtonRestart(int labelId, int changed, Function0 onClick, boolean enabled) {
        this.labelId = labelId;
        this.changed = changed;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The replay passes the stored flags with bit 1 set through ChangeFlags.update; the second
        // invoke argument is ignored, and the result is always Unit.
        SharedUtils.labeledButton(labelId, ChangeFlags.update(changed | 1), (Composer) composer, onClick, enabled);
        return Unit.INSTANCE;
    }
}
