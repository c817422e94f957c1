package unnamed;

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

    private CompatUtils() {
    }

    /** BC's FixedPointUtil.getCombSize: the order's bit length, or the field size + 1 without an order. */
    public static int getBitLength(ECCurve curve) {
        BigInteger order = curve.getOrder();
        return order == null ? curve.getFieldSize() + 1 : order.bitLength();
    }
}
