// Stands in for kotlinx.coroutines' internal LockFreeLinkedListNode, the base of ConstantTrueNode
// (= JobSupport's NodeList): isDetached (its isRemoved), which the node overrides.
package unnamed;

public class NodeBase {
    /**
     * Fixed false here; kotlinx's isRemoved turns true once the node is unlinked from its list.
     */
    public boolean isDetached() {
        return false;
    }
}
