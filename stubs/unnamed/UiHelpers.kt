// Stand-ins for Compose pieces the first commit calls through UiHelpers, MiscUtils and
// PackageInfoFlagsCompat: Material's Surface (surfaceContainer), the line height of a laid-out
// paragraph (lineHeightAt), awaitEachGesture, Rect.containsInclusive and visibleBounds of layout
// coordinates, and the API 33 PackageInfoFlags. The stand-in lays out no text and delivers no pointer
// input.
package unnamed

import android.content.pm.PackageManager

object UiHelpers {
    /** Compose's KeyEvent.type: KeyDown (2) for ACTION_DOWN, KeyUp (1) for ACTION_UP, else Unknown (0). */
    @JvmStatic
    fun keyEventType(event: android.view.KeyEvent): Int = when (event.action) {
        android.view.KeyEvent.ACTION_DOWN -> 2
        android.view.KeyEvent.ACTION_UP -> 1
        else -> 0
    }

    /** Surface { content }: the content records inside a layout node. */
    @JvmStatic
    fun surfaceContainer(content: ComposableLambda, composer: Composer, changed: Int) {
        // The changed flags are ignored and no color, shape, elevation or content color is
        // applied, unlike Material's Surface, which draws its background and sets the content
        // color for its children.
        val impl = composer as ComposerImpl
        val surface = impl.emit(UiNode.LAYOUT)
        impl.within(surface) { content.invoke(composer, 0) }
    }

    /** The height of the line holding offset; the stand-in lays out no lines. */
    @JvmStatic
    fun lineHeightAt(paragraphs: List<Any>, offset: Int): Float = 0.0f

    @JvmStatic
    suspend fun awaitEachGesture(scope: PointerHandlerScope, block: Any): Unit = noInput()
}

object MiscUtils {
    @JvmStatic
    fun containsInclusive(bounds: Bounds, offset: Long): Boolean {
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits((offset and 0xffffffffL).toInt())
        return x >= bounds.left && x <= bounds.right && y >= bounds.top && y <= bounds.bottom
    }

    /** The part of the coordinates' bounds visible in the window; nothing is placed in the stand-in. */
    @JvmStatic
    fun visibleBounds(coordinates: Any): Bounds = Bounds.zero
}

object PackageInfoFlagsCompat {
    @JvmStatic
    fun defaultFlags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0L)
}
