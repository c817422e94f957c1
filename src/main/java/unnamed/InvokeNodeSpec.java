/*
 * Defines a singleton instruction that takes argument 0 and a Function2 from argument 1 of the
 * frame, and passes both to the environment's apply.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class InvokeNodeSpec extends Instruction {

    public static final InvokeNodeSpec INSTANCE = new InvokeNodeSpec(0, 2, 1);

    @Override
    public final void execute(ExecutionFrame executionContext, Environment interpreter, ExecutionContext pipeline, Registers node, ErrorHandler frame) {
        Object argument = executionContext.getArg(0);
        // A value at index 1 that is not a Function2 fails here with ClassCastException.
        Function2 block = (Function2)executionContext.getArg(1);
        interpreter.apply((Function2) block, argument);
    }

    public InvokeNodeSpec(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
