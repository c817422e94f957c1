/*
 * Wraps a layout node for measuring and placing. It forwards intrinsic size queries to the node's
 * intrinsic measurer and measures children through the node's measure policy. It also draws its
 * layer, answers alignment line queries and walks children for hit testing. A lookahead delegate
 * exists from construction when the node has a lookahead, and can otherwise be created later on
 * demand. modifierState is the modifier holder this wrapper exposes, with the wrapper itself as
 * owner.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MeasuringLayoutNode extends NodeWrapper {
    /**
     * Shared style built once in the static block: highlight color, scale 1 and count 1.
     */
    public static final StyleBuilder defaultStyle;
    public static final CompanionHolder Companion = new CompanionHolder();
    public final NodeStateHolder modifierState;
    public LookaheadDelegate lookaheadDelegate;

    public MeasuringLayoutNode(LayoutNode2 layoutNode) {
        super(layoutNode);
        this.modifierState = new NodeStateHolder();
        this.modifierState.flags = 0;
        this.modifierState.owner = this;
        // Created only when the wrapped node already has a lookahead; ensureLookaheadDelegate
        // creates it later otherwise.
        this.lookaheadDelegate = layoutNode.lookahead != null ? new LookaheadDelegate(this) : null;
    }

    static {
        StyleBuilder styleBuilder = StyleBuilder.create();
        PackedColor.Companion.getClass();
        styleBuilder.setColor(PackedColor.HIGHLIGHT);
        styleBuilder.setScale(1.0f);
        Defaults5.Companion.getClass();
        styleBuilder.setCount(1);
        defaultStyle = styleBuilder;
    }

    @Override
    public Measurable2 getLookaheadDelegate() {
        return this.lookaheadDelegate;
    }

    @Override
    public ModifierNode getModifierHolder() {
        return this.modifierState;
    }

    @Override
    public int maxIntrinsicHeight(int i) {
        ComponentAdapter adapter = this.node.getAdapter();
        IntrinsicMeasurer intrinsicMeasurer = adapter.getIntrinsicMeasurer();
        LayoutNode2 owner = (LayoutNode2) adapter.owner;
        // All four intrinsic queries have this shape: the owner node's measure scope, its depth
        // and the size passed in.
        return intrinsicMeasurer.maxHeight(owner.nodes.measureScope, owner.getDepth(), i);
    }

    @Override
    public int maxIntrinsicWidth(int i) {
        ComponentAdapter adapter = this.node.getAdapter();
        IntrinsicMeasurer intrinsicMeasurer = adapter.getIntrinsicMeasurer();
        LayoutNode2 owner = (LayoutNode2) adapter.owner;
        return intrinsicMeasurer.maxWidth(owner.nodes.measureScope, owner.getDepth(), i);
    }

    @Override
    public int minIntrinsicHeight(int i) {
        ComponentAdapter adapter = this.node.getAdapter();
        IntrinsicMeasurer intrinsicMeasurer = adapter.getIntrinsicMeasurer();
        LayoutNode2 owner = (LayoutNode2) adapter.owner;
        return intrinsicMeasurer.minHeight(owner.nodes.measureScope, owner.getDepth(), i);
    }

    @Override
    public int minIntrinsicWidth(int i) {
        ComponentAdapter adapter = this.node.getAdapter();
        IntrinsicMeasurer intrinsicMeasurer = adapter.getIntrinsicMeasurer();
        LayoutNode2 owner = (LayoutNode2) adapter.owner;
        return intrinsicMeasurer.minWidth(owner.nodes.measureScope, owner.getDepth(), i);
    }

    @Override
    public final void ensureLookaheadDelegate() {
        if (this.lookaheadDelegate == null) {
            this.lookaheadDelegate = new LookaheadDelegate(this);
        }
    }

    @Override
    public void drawLayer(long position, float alpha, Function1 block) {
        drawNodeLayer(position, alpha, block);
        // A detached wrapper stops after drawing its layer and does not notify the measure pass
        // that it was placed.
        if (this.isDetached) {
            return;
        }
        this.node.layoutDelegate.measurePassDelegate.notifyPlaced();
    }

    @Override
    public int calculateAlignmentLine(AlignmentLine alignmentLine) {
        // With a lookahead delegate the query is answered there. Otherwise the node is remeasured
        // on the spot to read its alignment lines.
        LookaheadDelegate lookaheadDelegate = this.lookaheadDelegate;
        if (lookaheadDelegate != null) {
            return lookaheadDelegate.calculateAlignmentLine(alignmentLine);
        }
        MeasurePass measurePass = this.node.layoutDelegate.measurePassDelegate;
        LookaheadState lookaheadState = measurePass.lookaheadState;
        // Unless the pass is dirty, this marks measure pending while measuring, and if hasPending
        // is set it also marks measure and layout pending on the pass. In any other state it marks
        // layout pending.
        if (!measurePass.isDirty) {
            if (measurePass.measureState.state == LayoutState.Measuring) {
                lookaheadState.measurePending = true;
                if (lookaheadState.hasPending) {
                    measurePass.isMeasurePending = true;
                    measurePass.isLayoutPending = true;
                }
            } else {
                lookaheadState.layoutPending = true;
            }
        }
        AlignmentQueryState measurePassState = measurePass.getMeasurePassState();
        boolean z = measurePassState.inProgress;
        // Flags the alignment query as in progress during remeasure, then restores the previous
        // flag so that nested queries keep their state.
        measurePassState.inProgress = true;
        measurePass.remeasure();
        measurePassState.inProgress = z;
        Integer num = (Integer) lookaheadState.alignmentLines.get(alignmentLine);
        if (num != null) {
            return num.intValue();
        }
        // Integer.MIN_VALUE is returned when the line has no recorded position for this node.
        return Integer.MIN_VALUE;
    }

    @Override
    public void hitTestChildren(FrameHandler frameHandler, long j, Connection connection, int i, boolean z) {
        LayoutNode2 layoutNode2 = this.node;
        boolean isReady = frameHandler.isReady(layoutNode2);
        boolean z2 = true;
        if (isReady) {
            if (!isWithinBounds(j)) {
                FloatTools.Companion.getClass();
                // Outside the bounds, only hit type 1 with a finite distance to the measured size
                // still counts, and the flag passed on to children is then cleared. 2139095040 is
                // the IEEE 754 float exponent mask, so infinity and NaN distances are rejected.
                if (i != 1 || (Float.floatToRawIntBits(distanceTo(j, getMeasuredSize())) & Integer.MAX_VALUE) >= 2139095040) {
                    z2 = false;
                } else {
                    z = false;
                }
            }
        } else {
            z2 = false;
        }
        if (z2) {
            // Saves the hit depth so it can be restored after the children are visited.
            int i2 = connection.hitDepth;
            NodeList reversedChildren = layoutNode2.getReversedChildren();
            Object[] objArr = reversedChildren.items;
            // Walks the reversed child list from its last index down to 0, skipping children that
            // are not placed.
            int size = reversedChildren.size - 1;
            if (size >= 0) {
                while (true) {
                    LayoutNode2 layoutNode22 = (LayoutNode2) objArr[size];
                    if (layoutNode22.isPlaced()) {
                        frameHandler.deliver(layoutNode22, j, connection, i, z);
                        long hitTarget = connection.getHitTarget();
                        // Stops early when the latest target has a negative distance, is content,
                        // is not a boundary hit, and the handler does not match this child.
                        if (AsyncRunner.getHitDistance(hitTarget) < 0.0f && AsyncRunner.isHitContent(hitTarget) && !AsyncRunner.isHitBoundary(hitTarget) && !frameHandler.matches(connection, layoutNode22)) {
                            break;
                        }
                        if (size == 0) {
                            break;
                        }
                        size--;
                    } else if (size == 0) {
                        break;
                    } else {
                        size--;
                    }
                }
            }
            connection.hitDepth = i2;
        }
    }

    @Override
    public IntSize measure(long j) {
        beginMeasure(j);
        LayoutNode2 layoutNode2 = this.node;
        NodeList children = layoutNode2.getChildren();
        Object[] objArr = children.items;
        int size = children.size;
        // Resets each child's usage to NotUsed before the measure policy runs.
        for (int i = 0; i < size; i++) {
            ((LayoutNode2) objArr[i]).layoutDelegate.measurePassDelegate.usage = PlacementUsage.NotUsed;
        }
        applyMeasureResult(layoutNode2.measurePolicy.measure(this, layoutNode2.getDepth(), j));
        endMeasure();
        // Returns this wrapper as the measured result once the policy's result has been applied.
        return this;
    }
}
