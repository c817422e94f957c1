// Stand-ins for Compose's focus system as ComposeUtils's focus helpers call it: FocusTargetNode
// (FocusTarget), its FocusStateImpl, DelegatingNode (DelegatingModifierNode), MutableVector of nodes
// (NodeVector), the Owner (OwnerView) and its FocusOwner (FocusController), FocusEventModifierNode
// (FocusListener), FocusInvalidationManager (FocusManager), the node-chain
// helpers (ComposeSupport, CoreHelpers) and the text selection handle (ComposeSupport.selectionHandle).
// The stand-in toolkit attaches no modifier nodes, so no focus target ever exists: requireOwner fails
// as Compose's does for a detached node.
package unnamed

import androidx.collection.MutableScatterSet

enum class FocusStateValue { Active, ActiveParent, Captured, Inactive }

open class FocusTarget : ModifierNode() {
    @JvmField var state = FocusStateValue.Inactive

    fun focusState(): FocusStateValue = state

    /** Where the node sits; the stand-in places nothing. */
    fun focusRect(coordinates: LayoutCoordinates): Bounds = Bounds.zero

    /** invalidateFocus: re-reads the node's focus properties; the stand-in's nodes have none. */
    fun refreshFocus() {
    }

    companion object {
        /** requestFocus: moves focus to target; a node that is not attached can't take it. */
        @JvmStatic
        fun requestFocus(target: FocusTarget): Boolean = false
    }
}

/** FocusEventModifierNode: told when the focus state of its targets changes. */
interface FocusListener {
    fun onFocusChanged(state: FocusStateValue)
}

/**
 * FocusInvalidationManager: the focus targets and event listeners waiting to be told of a change
 * (ActionDispatcher 10 tells them).
 */
class FocusManager(@JvmField val host: FocusController) {
    @JvmField val targets = MutableScatterSet<FocusTarget>()
    @JvmField val listeners = MutableScatterSet<FocusListener>()
    @JvmField var dirty = false
}

open class DelegatingModifierNode : ModifierNode() {
    @JvmField var delegate: ModifierNode? = null
}

class NodeVector(private var content: Array<ModifierNode?>) {
    var size = 0
        private set

    fun add(node: ModifierNode) {
        if (size == content.size) {
            content = content.copyOf(size * 2)
        }
        content[size++] = node
    }

    fun removeAt(index: Int): ModifierNode? {
        val removed = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return removed
    }
}

class FocusController {
    @JvmField val rootNode = FocusTarget()

    /**
     * Always null here; Compose's focus owner returns the focused target node when one holds
     * focus.
     */
    fun activeFocusTarget(): FocusTarget? = null

    /**
     * Only marks the root Inactive; Compose also clears the focused children below it and sends
     * their focus events.
     */
    fun clearFocus() {
        rootNode.state = FocusStateValue.Inactive
    }
}

/** FocusTargetNode as KeyEventHandler's D-pad handler asks it for focus; no node takes focus here. */
class FocusTargetNode : FocusTarget() {
    fun requestFocus(): Boolean = false
}

class OwnerView(@JvmField val focusOwner: FocusController) {
    /** Compose's RectManager: told of layout nodes coming and going. */
    class RectManager {
        fun onNodeAdded(node: Any?) {}

        fun onNodeRemoved(node: Any?) {}
    }

    /** The semantics change tracker: the owner, the set it notifies, the tracked ids. */
    class SemanticsTracker(@JvmField val owner: Any?) {
        fun interface ChangeSet {
            fun notifyChange(owner: Any?, id: Int, added: Boolean)
        }

        @JvmField
        val nodeSet = ChangeSet { _, _, _ -> }

        @JvmField
        val ids = androidx.collection.MutableIntSet()
    }

    private val layoutNodes = androidx.collection.MutableIntObjectMap<Any?>()

    @JvmField
    var semanticsTracker: SemanticsTracker? = null

    fun onEndApplyChanges() {}

    fun getRectManager(): RectManager? = null

    fun getLayoutNodes(): androidx.collection.MutableIntObjectMap<Any?> = layoutNodes
}

class LayoutCoordinates(private val attached: Boolean) {
    fun isAttached(): Boolean = attached

    // The stand-in lays nothing out: every node sits at the origin with no size (packed Offset / IntSize).
    fun positionOf(source: LayoutCoordinates, offset: Long): Long = 0L

    fun packedSize(): Long = 0L

    // transformToScreen: multiplies matrix by this node's local-to-screen transform, which is the
    // identity for a node at the origin.
    fun transformToScreen(matrix: FloatArray) {
    }
}

object ComposeSupport {
    @JvmStatic
    fun requireOwner(node: ModifierNode): OwnerView =
        throw IllegalStateException("requireOwner called on unattached node")

    @JvmStatic
    fun requireLayoutNode(node: Any): LayoutNode2 =
        throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")

    /** Pushes the children of node's layout node onto stack; the stand-in's nodes have none. */
    @JvmStatic
    fun addChildren(stack: NodeVector, node: ModifierNode) {
    }

    /** SelectionHandle: drawn in a popup over the text; the stand-in shows no text selection. */
    @JvmStatic
    fun selectionHandle(
        positionProvider: Clock,
        isStartHandle: Boolean,
        direction: ResolvedDirection,
        handlesCrossed: Boolean,
        minTouchTargetSize: Long,
        lineHeight: Float,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
    }

    @JvmStatic
    fun popOrNull(vector: NodeVector?): ModifierNode? =
        if (vector == null || vector.size == 0) null else vector.removeAt(vector.size - 1)
}

object CoreHelpers {
    @JvmStatic
    fun coordinatesOf(coordinator: NodeWrapper): LayoutCoordinates =
        LayoutCoordinates(coordinator.node.isAttached())

    @JvmStatic
    fun isSpaceExceptNewline(codePoint: Int): Boolean =
        Character.isWhitespace(codePoint) && codePoint != '\n'.code

    @JvmStatic
    fun isWhitespaceCodePoint(codePoint: Int): Boolean = Character.isWhitespace(codePoint)

    @JvmStatic
    fun isPunctuationCodePoint(codePoint: Int): Boolean = when (Character.getType(codePoint)) {
        Character.CONNECTOR_PUNCTUATION.toInt(), Character.DASH_PUNCTUATION.toInt(),
        Character.START_PUNCTUATION.toInt(), Character.END_PUNCTUATION.toInt(),
        Character.INITIAL_QUOTE_PUNCTUATION.toInt(), Character.FINAL_QUOTE_PUNCTUATION.toInt(),
        Character.OTHER_PUNCTUATION.toInt() -> true
        else -> false
    }
}
