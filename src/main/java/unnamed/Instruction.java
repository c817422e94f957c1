/*
 * An abstract change-list instruction. Subclasses implement execute over the frame, environment,
 * context, registers and error handler. slotSize and objectSize say how many int and object
 * arguments each one takes from the list.
 */
package unnamed;

/**
 * Stands in for Compose's Operation: one change-list instruction with the number of int and object
 * arguments it takes from the list.
 */
public abstract class Instruction {
    public final int slotSize;
    public final int objectSize;
    public final int kind;

    public Instruction(int slotSize, int objectSize, int kind) {
        this.slotSize = slotSize;
        this.objectSize = objectSize;
        this.kind = kind;
    }

    public abstract void execute(ExecutionFrame frame, Environment environment, ExecutionContext context, Registers registers, ErrorHandler errorHandler);

    /** The slot-table position an error report points at; none for an instruction that names no group. */
    public ConstraintItem snapshot(ExecutionFrame frame) {
        // Returns null by default, and subclasses that name a group override it.
        return null;
    }
}
