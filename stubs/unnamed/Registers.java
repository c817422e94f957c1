package unnamed;

import java.util.ArrayList;

/**
 * Stands in for Compose's RememberManager as StackPopInstruction reads it: the tracked instances, a
 * stack of saved nodes and the current one.
 */
public class Registers {
    public Object inputHandler;
    public ArrayList stack;
    public Object current;
    /** RememberManager's side effects: DefaultOperation (Compose's Operation.SideEffect) appends to it. */
    public NodeList nodes = new NodeList(new Object[16]);
}
