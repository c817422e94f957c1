/*
 * Modifier element carrying a Function1 target. It creates a TargetNode holding that function, and
 * on update it writes the current function into the existing node.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class TargetElement extends StatefulValue {

    public final Function1 target;

    public TargetElement(Function1 target) {
        this.target = target;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TargetElement))
            return false;
        // Equal only when both hold the very same function instance. hashCode stays consistent
        // with this because one instance always hashes alike.
        return target == ((TargetElement) other).target;
    }

    @Override
    public final int hashCode() {
        return target.hashCode();
    }

    @Override
    public final ModifierNode createState() {
        TargetNode node = new TargetNode();
        node.target = target;
        return node;
    }

    @Override
    public final void applyState(ModifierNode keyInputNode) {
        ((TargetNode) keyInputNode).target = target;
    }
}
