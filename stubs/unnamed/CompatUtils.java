package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;

/**
 * Stands in for Compose's RectHelper (android.graphics.RectF to Compose's Rect, here Bounds) and
 * BouncyCastle's FixedPointUtil.getCombSize (getBitLength).
 */
public final class CompatUtils {
    public static Bounds toComposeRect(RectF rect) {
        return new Bounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    /** ImageBitmap(width, height, config): config 1 is Alpha8, else Argb8888. */
    public static BitmapPixelFormat createImage(int width, int height, int config) {
        // Every config but 1 becomes ARGB_8888 here, while Compose maps Rgb565 to RGB_565.
        return new BitmapPixelFormat(Bitmap.createBitmap(width, height, config == 1 ? Bitmap.Config.ALPHA_8 : Bitmap.Config.ARGB_8888));
    }

    /** The id the snapshot system keys a thread's transparent snapshots by. */
    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }

    private CompatUtils() {
    }

    /** BC's FixedPointUtil.getCombSize: the order's bit length, or the field size + 1 without an order. */
    public static int getBitLength(ECCurve curve) {
        BigInteger order = curve.getOrder();
        return order == null ? curve.getFieldSize() + 1 : order.bitLength();
    }

    /**
     * LazyLayout's SkippableItem (DelegatingFunction 5): the item at index under its key, inside the
     * holder's saveable-state scope; the stand-in saves no state and composes the item in place.
     */
    public static void itemContent(ItemKeyProvider provider, Object holder, int index, Object key, Composer composer, int changed) {
        provider.item(index, key, composer, 0);
    }
}
