/*
 * Modifier element describing a thumb's interaction source, checked state and animation spec. It
 * creates a ThumbNode from them, and on update it copies them into the existing node. equals,
 * hashCode and toString cover the same three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class ThumbElement extends StatefulValue {
    public final SourceKind interactionSource;
    public final boolean checked;
    public final AnimSpec animationSpec;

    public ThumbElement(SourceKind source, boolean checked, AnimSpec animationSpec) {
        this.interactionSource = source;
        this.checked = checked;
        this.animationSpec = animationSpec;
    }

    @Override
    public final ModifierNode createState() {
        ThumbNode node = new ThumbNode();
        node.interactionSource = interactionSource;
        node.checked = checked;
        node.animationSpec = animationSpec;
        // NaN marks that no offset or size is pending yet. applyState starts an animation only
        // from a non-NaN value.
        node.pendingOffset = Float.NaN;
        node.pendingSize = Float.NaN;
        return node;
    }

    @Override
    public final void applyState(ModifierNode node) {
        ThumbNode thumbNode = (ThumbNode) node;
        thumbNode.interactionSource = interactionSource;
        // Measurement is invalidated only when checked actually flips, so updates that keep the
        // same checked value don't remeasure.
        if (thumbNode.checked != checked) {
            NodeInvalidator.invalidateMeasure(thumbNode);
        }
        thumbNode.checked = checked;
        thumbNode.animationSpec = animationSpec;
        // Each animation is created at most once: only while it is still null, and only from a
        // pending value that has been recorded.
        if (thumbNode.sizeAnimation == null && !Float.isNaN(thumbNode.pendingSize))
            thumbNode.sizeAnimation = Animatables.create(thumbNode.pendingSize);
        if (thumbNode.offsetAnimation == null && !Float.isNaN(thumbNode.pendingOffset))
            thumbNode.offsetAnimation = Animatables.create(thumbNode.pendingOffset);
    }

    @Override
    public final int hashCode() {
        // Combines the source's hash times 31, the checked flag through HashUtil.hashBoolean and
        // the spec's hash, the same fields that equals compares.
        int result = interactionSource.hashCode();
        result = (result * 31);
        result = HashUtil.hashBoolean(result, 31, checked);
        result = (result + animationSpec.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ThumbElement) {
            return (Intrinsics.areEqual(interactionSource, ((ThumbElement) other).interactionSource)
                    && checked == ((ThumbElement) other).checked
                    && animationSpec.equals(((ThumbElement) other).animationSpec));
        }
        return false;
    }

    @Override
    public final String toString() {
        return "ThumbElement(interactionSource=" + interactionSource + ", checked=" + checked + ", animationSpec=" + animationSpec + ")";
    }
}
