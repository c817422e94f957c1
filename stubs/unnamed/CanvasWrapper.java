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

    public CanvasWrapper() {
        this(CanvasDefaults.EMPTY_CANVAS);
    }

    public void save() {
        canvas.save();
    }

    public void restore() {
        canvas.restore();
    }
}
