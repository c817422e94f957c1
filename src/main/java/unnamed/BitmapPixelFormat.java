/*
 * Maps a Bitmap's Config to the integer pixel-format codes of Defaults: ALPHA_8 gives 1, RGB_565
 * gives 2, RGBA_F16 gives 3 and HARDWARE gives 4, while ARGB_4444 and any other config, ARGB_8888
 * included, give 0.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPixelFormat implements Defaults {
    public final Bitmap bitmap;

    public BitmapPixelFormat(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override // unnamed.Defaults
    public final int getPixelFormat() {
        Bitmap.Config config = this.bitmap.getConfig();
        // Bitmap.getConfig can return null for some bitmaps; getClass then throws
        // NullPointerException instead of a code being returned.
        config.getClass();
        if (config == Bitmap.Config.ALPHA_8) {
            ImageConfig.Companion.getClass();
            return 1;
        } else if (config == Bitmap.Config.RGB_565) {
            ImageConfig.Companion.getClass();
            return 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            ImageConfig.Companion.getClass();
            return 0;
        } else if (config == Bitmap.Config.RGBA_F16) {
            ImageConfig.Companion.getClass();
            return 3;
        } else {
            ImageConfig.Companion pixelFormatCompanion = ImageConfig.Companion;
            if (config == Bitmap.Config.HARDWARE) {
                pixelFormatCompanion.getClass();
                return 4;
            }
            pixelFormatCompanion.getClass();
            // Fallback for every config not matched above.
            return 0;
        }
    }
}
