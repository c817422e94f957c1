/*
 * A text modifier node that hands measuring, intrinsic sizes and drawing to a StaticTextDelegate
 * it creates and attaches, and on placement pushes its coordinates to the selection controller.
 * The controller is required, and construction fails when it is null. After each placement the
 * controller's registry is marked invalid and its handle, if any, is updated with the controller's
 * selection id.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class SelectionCapableStaticTextModifier extends ModifierNodeBase implements LayoutModifier, DrawModifierNode, SemanticsModifierNode {
    public final StaticTextDelegate textDelegate;
    /**
     * Not final, so onPlaced checks it for null again instead of relying on the constructor's
     * check.
     */
    public SelectionController selectionController;

    public SelectionCapableStaticTextModifier(ContentSource text, TextStyle style, FontResolver fontFamilyResolver, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders, Function1 onPlaceholderLayout, SelectionController selectionController) {
        this.selectionController = selectionController;
        // The controller reaches the delegate before the null check below, so the delegate is
        // built and attached even when construction then fails.
        StaticTextDelegate textDelegate = new StaticTextDelegate(
                text, 
                style, 
                fontFamilyResolver, 
                onTextLayout, 
                overflow, 
                softWrap, 
                maxLines, 
                minLines, 
                placeholders, 
                onPlaceholderLayout, 
                selectionController, 
                null);
        // The same object is attached via delegate and kept in textDelegate, which every measuring
        // and drawing method forwards to.
        delegate(textDelegate);
        this.textDelegate = textDelegate;
        if (this.selectionController == null) {
            Checks.fail("Do not use SelectionCapableStaticTextModifier unless selectionController != null");
            Checks.unreachable();
            throw null;
        }
    }

    @Override
    public final int minIntrinsicWidth(MeasurePassState measureScope, Measurable2 measurable, int height) {
        return textDelegate.minIntrinsicWidth(measureScope, measurable, height);
    }

    @Override
    public final void draw(CanvasScope drawScope) {
        textDelegate.draw(drawScope);
    }

    @Override
    public final int maxIntrinsicWidth(MeasurePassState measureScope, Measurable2 measurable, int height) {
        return textDelegate.maxIntrinsicWidth(measureScope, measurable, height);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable2 measurable, long constraints) {
        return textDelegate.measure(measureScope, measurable, constraints);
    }

    @Override
    public final int minIntrinsicHeight(MeasurePassState measureScope, Measurable2 measurable, int width) {
        return textDelegate.minIntrinsicHeight(measureScope, measurable, width);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final int maxIntrinsicHeight(MeasurePassState measureScope, Measurable2 measurable, int width) {
        return textDelegate.maxIntrinsicHeight(measureScope, measurable, width);
    }

    @Override
    public final void onPlaced(NodeWrapper coordinates) {
        if (this.selectionController != null) {
            // The previous coordinates are passed in with the new ones, and the result replaces
            // the controller's stored coordinates.
            this.selectionController.layoutCoordinates = SelectionUtils.updateCoordinates(this.selectionController.layoutCoordinates, coordinates, null, 2);
            SelectionRegistry registry = this.selectionController.registry;
            long selectionId = this.selectionController.selectionId;
            // The registry is cast to SelectionRegistryImpl, so any other registry type throws
            // ClassCastException here; isValid is cleared before the handle is updated.
            SelectionRegistryImpl impl = (SelectionRegistryImpl)registry;
            impl.isValid = false;
            SelectionHandle handle = impl.handle;
            if (handle != null) {
                handle.update(selectionId);
            }
        }
    }
}
