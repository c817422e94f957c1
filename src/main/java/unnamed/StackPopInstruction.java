/*
 * An instruction that checks the TextFieldSession in the frame's first argument slot. If the
 * register's input handler knows that session, it pops the top NodeEntry off registers.stack into
 * registers.current and then releases the session. With no handler, or an unknown session, nothing
 * changes.
 */
package unnamed;

import java.util.ArrayList;

public final class StackPopInstruction extends Instruction {
    /**
     * Shared instance that uses no int slots and one object slot, with kind 1.
     */
    public static final StackPopInstruction INSTANCE = new StackPopInstruction(0, 1, 1);

    public StackPopInstruction(int slotSize, int objectSize, int kind) {
        super(slotSize, objectSize, kind);
    }

    @Override
    public final void execute(ExecutionFrame executionFrame, Environment environment, ExecutionContext executionContext, Registers registers, ErrorHandler errorHandler) {
        TextFieldSession textFieldSession = (TextFieldSession) executionFrame.argAt(0);
        InputHandler inputHandler = (InputHandler) registers.inputHandler;
        if (inputHandler != null && inputHandler.lookup(textFieldSession) != null) {
            ArrayList stack = registers.stack;
            if (stack != null) {
                // A non-null but empty stack makes remove(-1) throw IndexOutOfBoundsException.
                NodeEntry entry = (NodeEntry) stack.remove(stack.size() - 1);
                // A null popped entry leaves current as it was, even though the stack has still
                // shrunk by one.
                if (entry != null) {
                    registers.current = entry;
                }
            }
            inputHandler.release(textFieldSession);
        }
    }
}
