// Stand-ins for Compose's pointer hover icon parts, as NavigationDispatchNode (PointerHoverIconModifierNode)
// names them: PointerInputModifierNode, CompositionLocalConsumerModifierNode (LocalConsumerNode), the
// node's overrideDescendants flag (TouchExpansionSpec), PointerEventType.Companion (PointerEventKind),
// its traversal lambdas (AncestorVisitor, DescendantVisitor, NodeFinder) and PointerIconService.
// The stand-in toolkit builds no node chains and delivers no pointer input, so none of them runs.
package unnamed

interface PointerInputModifierNode {
    fun onPointerEvent(event: PointerEventData, pass: EventPass, bounds: Long)

    fun onCancelPointerInput()

    fun getTouchBoundsExpansion(): Long
}

interface LocalConsumerNode

class TouchExpansionSpec

class PointerEventKind {
    companion object
}

/** findOverridingAncestorNode's lambda: keeps the outermost ancestor that overrides its descendants and has the pointer. */
class AncestorVisitor(@JvmField val holder: DrawHolder) : (Any?) -> Any? {
    override fun invoke(node: Any?): Any? {
        val candidate = node as NavigationDispatchNode
        if (candidate.restrictions != null && candidate.pendingBack) holder.value = candidate
        return true
    }
}

/** displayIconIfDescendantsDoNotHavePriority's lambda: a descendant that has the pointer takes the icon. */
class DescendantVisitor(@JvmField val receiver: Receiver) : (Any?) -> Any? {
    override fun invoke(node: Any?): Any? {
        if (!(node as NavigationDispatchNode).pendingBack) return TraversalAction.ContinueTraversal
        receiver.value = false
        return TraversalAction.CancelTraversal
    }
}

/** kind 1: findDescendantIconNodeWithCursorInBounds's ancestor walk: the nearest ancestor that has the pointer. */
class NodeFinder(@JvmField val holder: DrawHolder, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(node: Any?): Any? {
        if (!(node as NavigationDispatchNode).pendingBack) return true
        holder.value = node
        return false
    }
}

interface PointerIconService

class IconServiceImpl : PointerIconService {
    @JvmField var icon: AndroidPointerIcon? = null
}
