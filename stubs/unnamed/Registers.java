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
}
