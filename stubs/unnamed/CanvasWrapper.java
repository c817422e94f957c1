package unnamed;

import android.graphics.Canvas;

/**
 * Stands in for Compose's AndroidCanvas: a Compose canvas over an android.graphics.Canvas.
 */
public final class CanvasWrapper implements CanvasSource {
    public Canvas canvas;

    public CanvasWrapper(Canvas canvas) {
        this.canvas = canvas;
    }
}
