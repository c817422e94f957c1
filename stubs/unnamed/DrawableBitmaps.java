package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Stands in for androidx.core's Drawable.toBitmap(width, height): draws the drawable into a new
 * ARGB bitmap of that size.
 */
public final class DrawableBitmaps {
    private DrawableBitmaps() {
    }

    public static Bitmap toBitmap(Drawable drawable, int width, int height) {
        // This always draws; core-ktx hands back a BitmapDrawable's own bitmap, or a scaled copy,
        // instead.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        android.graphics.Rect previous = drawable.copyBounds();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        drawable.setBounds(previous);
        return bitmap;
    }
}
