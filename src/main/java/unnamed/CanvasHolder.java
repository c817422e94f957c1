/*
 * Keeps one shared Canvas and unwraps the Canvas of a source, which must be a CanvasWrapper or the
 * cast throws.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasHolder {
   public static final Canvas sharedCanvas = new Canvas();

   public static final Canvas unwrapCanvas(CanvasSource source) {
      Canvas canvas = ((CanvasWrapper) source).canvas;
      return canvas;
   }
}
