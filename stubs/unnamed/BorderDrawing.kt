// Stand-ins for the Compose internals of BorderModifierNode's cached draw (DispatchFunction3 kind 6):
// the node (BorderNode), its Shape (ShapeSpec) and Outline kinds (ShapeOutline, PathOutline,
// RoundRectOutline, RectOutline), RoundRect (RoundRectShape), the AndroidPath (PathHandle, PathFactory,
// PathOps), CornerRadius maths (CornerMath), RoundRect.isSimple (RoundRectHelper), Size.minDimension
// (SizeHelper), CacheDrawScope and its DrawResult (CacheDrawScope, CacheParams, DrawHandle, which the
// first commit also names for the draw transform), the border cache and its offscreen CanvasDrawScope
// (BorderCache, OffscreenDrawScope, DrawContextImpl), ImageBitmap's config (ImageConfig; the
// image is the first commit's BitmapPixelFormat), ColorFilter.tint (ColorFilterHandle, ColorFilters, TintFilter), DrawStyle (DrawStyle,
// StrokeStyle, FillStyle), the draw callbacks (DrawCallback, CachedBorderDraw, RoundBorderDraw,
// RectBorderDraw, SimpleCallback) and Canvas's empty instance (CanvasDefaults). The stand-in toolkit
// draws nothing, so the callbacks are plain values.
package unnamed

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

class BorderNode(
    @JvmField val width: Float,
    @JvmField val brush: SolidBrush?,
    @JvmField val shape: ShapeSpec,
) {
    @JvmField var borderCache: BorderCache? = null
}

/** Compose's Shape, as a background, a border and a text field container take it (the first commit's ShapeSpec and CornerShape). */
interface ShapeSpec {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): ShapeOutline
}

abstract class ShapeOutline

class PathOutline(@JvmField val path: PathHandle) : ShapeOutline()

class RoundRectOutline(@JvmField val roundRect: RoundRectShape) : ShapeOutline()

class RectOutline(@JvmField val rect: Bounds) : ShapeOutline()

class RoundRectShape(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
    @JvmField val topLeftRadius: Long,
    @JvmField val topRightRadius: Long,
    @JvmField val bottomRightRadius: Long,
    @JvmField val bottomLeftRadius: Long,
)

object RoundRectHelper {
    /** All four corners have the same radius. */
    @JvmStatic
    fun isSimple(rect: RoundRectShape): Boolean = rect.topLeftRadius == rect.topRightRadius &&
        rect.topLeftRadius == rect.bottomRightRadius && rect.topLeftRadius == rect.bottomLeftRadius
}

/** CornerRadius packs x's float bits high and y's low. */
object CornerMath {
    @JvmStatic
    fun shrink(amount: Float, radius: Long): Long {
        val x = maxOf(0f, Float.fromBits((radius shr 32).toInt()) - amount)
        val y = maxOf(0f, Float.fromBits(radius.toInt()) - amount)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

object SizeHelper {
    @JvmStatic
    fun minDimension(size: Long): Float =
        minOf(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))

    /** Size equality: the same packed width and height. */
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = first == second
}

class PathHandle {
    @JvmField val path = Path()
    @JvmField var rectF: RectF? = null

    fun reset() {
        path.reset()
    }

    fun getBounds(): Bounds {
        val rect = RectF()
        path.computeBounds(rect, true)
        return Bounds(rect.left, rect.top, rect.right, rect.bottom)
    }

    /** PathOperation 0 is Difference. */
    fun op(first: PathHandle, second: PathHandle, operation: Int): Boolean =
        path.op(first.path, second.path, Path.Op.entries[operation])
}

object PathFactory {
    @JvmStatic
    fun newPath(): PathHandle = PathHandle()

    @JvmStatic
    fun invalidRect(message: String) {
        throw IllegalStateException(message)
    }
}

object PathOps {
    @JvmStatic
    fun addRoundRect(path: PathHandle, rect: RoundRectShape) {
        // Compose passes all eight corner radii; here only the top-left x radius is used, for
        // every corner and both axes.
        val radius = Float.fromBits((rect.topLeftRadius shr 32).toInt())
        path.path.addRoundRect(RectF(rect.left, rect.top, rect.right, rect.bottom), radius, radius, Path.Direction.CCW)
    }
}

class CacheParams(private val size: Long, private val layoutDirection: LayoutDirection) {
    fun size(): Long = size

    fun getLayoutDirection(): LayoutDirection = layoutDirection
}

class CacheDrawScope(@JvmField val cacheParams: CacheParams, private val density: Float) : Density {
    override fun getDensity(): Float = density

    /** The stand-in's font scale is 1. */
    override fun getFontScale(): Float = 1f

    fun onDrawWithContent(block: Any?): DrawHandle = DrawHandle(block)
}

/** A DrawResult (its block), and the draw transform the offscreen draw context hands out. */
class DrawHandle(@JvmField val block: Any?) {
    /**
     * Empty, unlike the transform of Compose's draw context, which moves the canvas; here nothing
     * is translated or scaled.
     */
    fun translate(left: Float, top: Float) {
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
    }
}

class BorderCache {
    @JvmField var borderPath: PathHandle? = null
    @JvmField var imageBitmap: BitmapPixelFormat? = null
    @JvmField var canvas: CanvasWrapper? = null
    @JvmField var drawScope: OffscreenDrawScope? = null
}

/** ImageBitmapConfig (BitmapPixelFormat reaches its companion). */
class ImageConfig(@JvmField val value: Int) {
    companion object
}

class DrawContextImpl(private val params: DrawParams) {
    @JvmField val transform: Any = DrawHandle(null)

    fun getSize(): Long = params.size

    fun setSize(size: Long) {
        params.size = size
    }

    fun getCanvas(): CanvasWrapper = params.canvas as CanvasWrapper
}

class OffscreenDrawScope : DrawingUtils() {
    @JvmField val drawParams = DrawParams()
    @JvmField val drawContext = DrawContextImpl(drawParams)

    override fun size(): Long = drawParams.size
}

class ColorFilterHandle(@JvmField val color: Long)

class TintFilter {
    companion object
}

object ColorFilters {
    @JvmStatic
    fun tint(companion: TintFilter.Companion, color: Long): ColorFilterHandle = ColorFilterHandle(color)
}

abstract class DrawStyle

object FillStyle : DrawStyle()

class StrokeStyle(
    @JvmField val width: Float,
    @JvmField val miter: Float,
    @JvmField val cap: Int,
    @JvmField val join: Int,
    defaults: Int,
) : DrawStyle()

class DrawCallback(@JvmField val shape: Any?, @JvmField val brush: SolidBrush?, @JvmField val kind: Byte)

class CachedBorderDraw(
    @JvmField val bounds: Bounds,
    @JvmField val image: DrawHolder,
    @JvmField val imageSize: Long,
    @JvmField val colorFilter: ColorFilterHandle?,
)

class RoundBorderDraw(
    @JvmField val fillArea: Boolean,
    @JvmField val brush: SolidBrush?,
    @JvmField val cornerRadius: Long,
    @JvmField val halfStroke: Float,
    @JvmField val strokeWidth: Float,
    @JvmField val topLeft: Long,
    @JvmField val borderSize: Long,
    @JvmField val stroke: StrokeStyle,
)

class RectBorderDraw(
    @JvmField val brush: SolidBrush?,
    @JvmField val topLeft: Long,
    @JvmField val size: Long,
    @JvmField val style: DrawStyle,
)

class SimpleCallback(@JvmField val kind: Byte)

object CanvasDefaults {
    @JvmField val EMPTY_CANVAS = Canvas()
}
