package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stands in for the draw block that draws an Android Drawable (kind 15).
 */
public final class DrawableDraw implements DrawBlock {
    public final Drawable drawable;
    public final byte kind;

    public DrawableDraw(Drawable drawable, byte kind) {
        this.drawable = drawable;
        this.kind = kind;
    }
}
