// Stand-ins for Compose's shapes, brushes and drawing modifiers as the first commit's composables
// call them: CornerSize in percent (PercentCorner), RoundedCornerShape (RoundedShape), CircleShape
// (Shapes.circle), RectangleShape (Shapes.RECTANGLE), SolidColor (SolidBrush, a PaintBrush), BitmapPainter,
// Modifier.clip (ClipHelpers) and BorderModifierNodeElement (BorderModifier). The stand-in draws
// nothing, so these are plain values.
package unnamed

import android.graphics.Bitmap

class PercentCorner(@JvmField val percent: Float)

class RoundedShape(
    @JvmField val topStart: PercentCorner,
    @JvmField val topEnd: PercentCorner,
    @JvmField val bottomEnd: PercentCorner,
    @JvmField val bottomStart: PercentCorner,
)

object Shapes {
    @JvmField val circle = RoundedShape(PercentCorner(50.0f), PercentCorner(50.0f), PercentCorner(50.0f), PercentCorner(50.0f))

    /** RectangleShape: its outline is the rectangle of the size. */
    @JvmField val RECTANGLE: ShapeSpec = object : ShapeSpec {
        override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): ShapeOutline =
            RectOutline(Bounds(0f, 0f, Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())))
    }
}

class SolidBrush(@JvmField val color: Long) : PaintBrush

class BitmapPainter(@JvmField val bitmap: Bitmap)

class BorderModifier(@JvmField val width: Float, @JvmField val brush: SolidBrush, @JvmField val shape: RoundedShape) : Modifier

object ClipHelpers {
    /**
     * Records the shape as a layout element; Compose's clip adds a graphics layer with clip set
     * and this shape.
     */
    @JvmStatic
    fun clip(modifier: Modifier, shape: RoundedShape): Modifier = modifier.then(LayoutElement("clip", shape))
}
