/*
 * An Instruction whose execute reads the frame's first argument as a Function0 and appends it to
 * the target's node list; the other parameters are not used. DEFAULT is a shared instance built
 * with (0, 1, 1).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultOperation extends Instruction {
    public static final DefaultOperation DEFAULT = new DefaultOperation(0, 1, 1);

    public DefaultOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.Operation
    public final void execute(ExecutionFrame operationContext, Environment operationState, ExecutionContext operationSnapshot, Registers operationTarget, ErrorHandler operationHandle) {
        // Argument 0 must hold a Function0, or this cast throws ClassCastException.
        Function0 itemClickFn = (Function0) operationContext.argAt(0);
        ((NodeList) operationTarget.nodes).add(itemClickFn);
    }
}
