package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

/**
 * Stands in for the image composable that paints a toolbar item's icon (a Drawable, or a
 * RemoteAction's Icon), as ComposableLambdaWrapper (tags 3 and up) calls it. The stand-in toolkit
 * draws no images, so it paints nothing.
 */
public final class IconPainter {
    public static final IconPainter instance = new IconPainter();

    private IconPainter() {
    }

    public void paintDrawable(Drawable drawable, Composer composer, int changed) {
    }

    public void paintIcon(Icon icon, Composer composer, int changed) {
    }
}
