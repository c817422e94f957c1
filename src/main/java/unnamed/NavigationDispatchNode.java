/*
 * A pointer-input modifier node. On the main pass it acts on the first change whose pointer type
 * it handles: event type 4 sets pendingBack and starts a walk over descendants, and event type 5
 * clears the pending state. Cancel and detach also clear it; while the node is attached, the
 * nearest ancestor node found restores its own icon, or the icon is cleared if no ancestor is
 * found. All icon changes go through setBackTarget, which writes to the pointer-icon service read
 * from the composition locals whenever one is provided.
 */
package unnamed;

import java.util.List;

public abstract class NavigationDispatchNode extends ModifierNode implements StateProvider, PointerInputModifierNode, LocalConsumerNode
{
    public boolean pendingBack;
    public TouchExpansionSpec restrictions;
    public AndroidPointerIcon stateHolder;
    
    public NavigationDispatchNode(final AndroidPointerIcon stateHolder, final TouchExpansionSpec restrictions) {
        this.restrictions = restrictions;
        this.stateHolder = stateHolder;
    }
    
    @Override
    public final void onDetach() {
        this.cancelPendingBack();
    }
    
    /**
     * Only the first change with a handled pointer type is considered. The method returns after it
     * whether or not the event type matched.
     */
    @Override
    public final void onPointerEvent(final PointerEventData event, final EventPass pass, final long bounds) {
        if (pass == EventPass.Main) {
            final List changes = event.changes;
            for (int size = changes.size(), i = 0; i < size; ++i) {
                if (this.isKeyHandled(((PointerChange)changes.get(i)).pointerType)) {
                    final byte type = event.type;
                    PointerEventKind.Companion.getClass();
                    if (type == 4) {
                        this.pendingBack = true;
                        this.dispatchBack();
                    }
                    else if (event.type == 5) {
                        this.cancelPendingBack();
                    }
                    return;
                }
            }
        }
    }
    
    /**
     * Uses the stateHolder of an ancestor found through AncestorVisitor, and falls back to this
     * node's own stateHolder when no ancestor or no icon is found.
     */
    public final void restoreBackTarget() {
        final DrawHolder drawHolder = new DrawHolder();
        TextCoder.traverseAncestors(this, new AncestorVisitor(drawHolder));
        final NavigationDispatchNode node = (NavigationDispatchNode)drawHolder.value;
        AndroidPointerIcon icon;
        if (node == null || (icon = node.stateHolder) == null) {
            icon = this.stateHolder;
        }
        this.setBackTarget(icon);
    }
    
    public void setBackTarget(final AndroidPointerIcon icon) {
        final PointerIconService service = (PointerIconService)ScrollDecorator.readLocal(this, CompositionLocalsKt.LocalPointerIconService);
        if (service != null) {
            ((IconServiceImpl)service).icon = icon;
        }
    }
    
    /**
     * The receiver starts as true. This node applies its icon only if the receiver is still true
     * after the walk over its descendants.
     */
    public final void dispatchBack() {
        final Receiver receiver = new Receiver();
        receiver.value = true;
        TextCoder.traverseDescendants(this, new DescendantVisitor(receiver));
        if (receiver.value) {
            this.restoreBackTarget();
        }
    }
    
    /**
     * Pointer types 3 and 4 are skipped and every other type counts as handled. Subclasses can
     * override this.
     */
    public boolean isKeyHandled(final int n) {
        FloatTools.Companion.getClass();
        return n != 3 && n != 4;
    }
    
    /**
     * Does nothing unless a pending state is set, so it can run on both cancel and detach. A
     * detached node only clears the flag and leaves the icon alone.
     */
    public final void cancelPendingBack() {
        if (this.pendingBack) {
            this.pendingBack = false;
            if (super.isAttached) {
                final DrawHolder drawHolder = new DrawHolder();
                TextCoder.traverseAncestors(this, new NodeFinder(drawHolder, (byte) 1));
                final NavigationDispatchNode node = (NavigationDispatchNode)drawHolder.value;
                if (node != null) {
                    node.restoreBackTarget();
                }
                else {
                    this.setBackTarget(null);
                }
            }
        }
    }
    
    @Override
    public final void onCancelPointerInput() {
        this.cancelPendingBack();
    }
    
    @Override
    public final long getTouchBoundsExpansion() {
        // With restrictions set, the values 10 and 40 are scaled by the layout density to pixels
        // and packed as four expansions. Without restrictions, the bounds are not expanded.
        if (this.restrictions != null) {
            final Density density = ComposeSupport.requireLayoutNode(this).density;
            final TouchExpansionCompanion companion = TouchExpansion.Companion;
            final int value = density.roundToPx(10.0f);
            final int value2 = density.roundToPx(40.0f);
            final int value3 = density.roundToPx(10.0f);
            final int value4 = density.roundToPx(40.0f);
            companion.getClass();
            return TouchExpansionCompanion.pack(value, value2, value3, value4);
        }
        TouchExpansion.Companion.getClass();
        return TouchExpansion.NONE;
    }
}
