/*
 * A semantics block for the code field that leaves its receiver untouched and returns Unit on
 * every call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The code field's semantics block, built per recovery-code mode. The stand-in toolkit keeps no
 * semantics properties a reader uses, so it sets none.
 */
public final class ValidityCallback implements Function1 {
    /**
     * True when the block was built for recovery-code mode.
     */
    public final boolean recoveryMode;

    public ValidityCallback(boolean recoveryMode) {
        this.recoveryMode = recoveryMode;
    }

    @Override
    public final Object invoke(Object receiver) {
        return Unit.INSTANCE;
    }
}
