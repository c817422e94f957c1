package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's Applier, to which change-list instructions hand node changes. No
 * instruction of the stand-in composer runs.
 */
public class Environment {
    /** The node the changes apply to; the stand-in builds no node tree. */
    public Object current;

    /** Applier.apply(block, value): runs block on the current node (UpdateNode). */
    public void apply(Function2 block, Object value) {
        block.invoke(current, value);
    }
}
