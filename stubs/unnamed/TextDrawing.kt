// Stand-ins for the Compose drawing and text-layout internals DispatchFunction2's kinds 0 and 2 name:
// DrawScope (DrawingUtils, with DrawTarget as the node's draw scope), its DrawContext and DrawTransform
// (CanvasState, DrawContext, DrawTransform), CanvasDrawScope.DrawParams (DrawParams), a captured
// value (DrawHolder), and the paragraph parts of MultiParagraph's getBoundingBoxes: ParagraphInfo
// (ParagraphSlice), AndroidParagraph (TextLayoutHolder), the platform TextLayout (LineLayout) and
// HorizontalPositionCache (CaretPathBuilder). The stand-in draws nothing; the text parts read a real
// android.text.Layout.
package unnamed

import android.text.Layout

class DrawHolder {
    @JvmField var value: Any? = null

    /** What ScaffoldPlacement reads as its content child (a Ref.ObjectRef's element). */
    @JvmField var element: Any? = null
}

class DrawParams {
    @JvmField var density: Density? = null
    @JvmField var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    @JvmField var canvas: CanvasSource? = null
    @JvmField var size: Long = 0L
}

class DrawTransform {
    @JvmField var dx = 0f
    @JvmField var dy = 0f

    /**
     * Only adds to dx and dy, which nothing here resets; Compose's DrawTransform.translate moves
     * the canvas instead.
     */
    fun translate(left: Float, top: Float) {
        dx += left
        dy += top
    }
}

class DrawContext(@JvmField val transform: Any)

class CanvasState(@JvmField val context: DrawContext)

/** DrawScope is a Density: the stand-in's density and font scale are 1. */
open class DrawingUtils : Density {
    override fun getDensity(): Float = 1f

    override fun getFontScale(): Float = 1f

    /** The draw size, Compose's packed Size; the stand-in scope has none. */
    open fun size(): Long = 0L

    /** The centre of size() as a packed Offset. */
    fun center(): Long {
        val x = Float.fromBits((size() shr 32).toInt()) / 2f
        val y = Float.fromBits(size().toInt()) / 2f
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    companion object {
        /** drawCircle(color, radius, center): the stand-in draws nothing. */
        @JvmStatic
        fun drawAt(scope: DrawingUtils, color: Long, radius: Float, center: Long, defaults: Int) {
        }

        /** DrawScope.drawRect in a colour; the stand-in draws nothing. */
        @JvmStatic
        fun drawRect(scope: DrawingUtils, color: Long, topLeft: Long, size: Long, defaults: Int) {
        }

        /** DrawScope.drawRect with a brush; the stand-in draws nothing. */
        @JvmStatic
        fun drawRect(scope: DrawingUtils, brush: PaintBrush?, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, defaults: Int) {
        }

        /** DrawScope.drawPath with a brush; the stand-in draws nothing. */
        @JvmStatic
        fun drawPath(scope: DrawingUtils, path: PathHandle, brush: PaintBrush?, alpha: Float, style: DrawStyle?, defaults: Int) {
        }

        /** The stand-in draws nothing. */
        @JvmStatic
        fun draw(scope: DrawingUtils, image: Defaults, topLeft: Long, size: Long, alpha: Float, params: DrawParams?, colorFilter: Int, defaults: Int) {
        }
    }
}

class DrawTarget : DrawingUtils() {
    @JvmField val canvasState = CanvasState(DrawContext(DrawTransform()))

    fun prepare() {
    }
}

class LineLayout(@JvmField val layout: Layout) {
    fun lineEnd(line: Int): Int = layout.getLineEnd(line)

    fun lineTop(line: Int): Float = layout.getLineTop(line).toFloat()

    fun lineBottom(line: Int): Float = layout.getLineBottom(line).toFloat()
}

class TextLayoutHolder(@JvmField val state: LineLayout) {
    fun height(): Float = state.layout.height.toFloat()
}

/** One paragraph of a multi-paragraph text: its global range [start, end). */
class ParagraphSlice(@JvmField val holder: TextLayoutHolder, @JvmField val start: Int, @JvmField val end: Int) {
    fun toLocal(index: Int): Int = index.coerceIn(start, end) - start
}

class CaretPathBuilder(@JvmField val state: LineLayout) {
    /**
     * upstream and cache are ignored: Android's Layout picks the line for an offset at a line
     * break, where Compose lets upstream choose the line before it.
     */
    fun horizontal(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float =
        if (primary) state.layout.getPrimaryHorizontal(offset) else state.layout.getSecondaryHorizontal(offset)
}
