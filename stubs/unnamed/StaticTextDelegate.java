package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's TextAnnotatedStringNode, the node that lays out and draws a static text.
 * The stand-in lays out no text: it measures to the smallest size the constraints allow, reports no
 * intrinsic size and draws nothing.
 */
public final class StaticTextDelegate extends ModifierNode implements LayoutModifier, DrawModifierNode {
    public final ContentSource text;
    public final TextStyle style;
    public final FontResolver fontFamilyResolver;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final List placeholders;
    public final Function1 onPlaceholderLayout;
    public final SelectionController selectionController;
    public final Object color;

    public StaticTextDelegate(ContentSource text, TextStyle style, FontResolver fontFamilyResolver, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders, Function1 onPlaceholderLayout, SelectionController selectionController, Object color) {
        this.text = text;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        this.onPlaceholderLayout = onPlaceholderLayout;
        this.selectionController = selectionController;
        this.color = color;
    }

    @Override
    public MeasureResult measure(MeasureScope scope, Measurable2 measurable, long constraints) {
        // measurable is never measured or placed, and onTextLayout is never called. Compose
        // instead measures the child at the laid-out text's size and reports the TextLayoutResult.
        return scope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), Collections.emptyMap(), null);
    }

    @Override
    public int minIntrinsicWidth(MeasurePassState scope, Measurable2 measurable, int height) {
        return 0;
    }

    @Override
    public int minIntrinsicHeight(MeasurePassState scope, Measurable2 measurable, int width) {
        return 0;
    }

    @Override
    public int maxIntrinsicWidth(MeasurePassState scope, Measurable2 measurable, int height) {
        return 0;
    }

    @Override
    public int maxIntrinsicHeight(MeasurePassState scope, Measurable2 measurable, int width) {
        return 0;
    }

    @Override
    public void draw(CanvasScope scope) {
    }
}
