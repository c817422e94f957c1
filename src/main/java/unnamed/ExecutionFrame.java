/*
 * A cursor into an InstructionList. index, argBase and dataBase are set by whoever steps through
 * the list, and argAt reads an object argument at objects[dataBase + offset]. getArg and get are
 * aliases of argAt.
 */
package unnamed;

/**
 * Stands in for Compose's Operations.OpIterator: the instruction being run and the bases of its int
 * and object arguments in the list's arrays.
 */
public final class ExecutionFrame {
    /**
     * Typed Object, but the constructor only accepts an InstructionList, which argAt casts back
     * to.
     */
    public final Object list;
    public int index;
    public int argBase;
    public int dataBase;

    public ExecutionFrame(InstructionList list) {
        this.list = list;
    }

    public Object argAt(int offset) {
        // Example: with dataBase 4, offset 1 reads objects[5]. The offset is relative to the
        // current instruction's base.
        return ((InstructionList) list).objects[dataBase + offset];
    }

    /** argAt as InvokeNodeSpec spells it. */
    public Object getArg(int offset) {
        return argAt(offset);
    }

    /** argAt as MovableContentNode spells it. */
    public Object get(int offset) {
        return argAt(offset);
    }
}
