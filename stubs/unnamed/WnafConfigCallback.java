package unnamed;

import org.bouncycastle.math.ec.PreCompCallback;
import org.bouncycastle.math.ec.PreCompInfo;
import org.bouncycastle.math.ec.WNafPreCompInfo;

/**
 * Stands in for the anonymous PreCompCallback of BouncyCastle's WNafUtil.configureBasepoint: keeps
 * the stored wNAF precomputation when it already has this configured width, else stores a copy
 * with the width configured. (BouncyCastle also zeroes its package-private promotion countdown,
 * which only makes it promote sooner.)
 */
public final class WnafConfigCallback implements PreCompCallback {
    public final int width;

    public WnafConfigCallback(int width) {
        this.width = width;
    }

    @Override
    public PreCompInfo precompute(PreCompInfo existing) {
        WNafPreCompInfo existingWnaf = existing instanceof WNafPreCompInfo ? (WNafPreCompInfo) existing : null;
        if (existingWnaf != null && existingWnaf.getConfWidth() == width) {
            return existingWnaf;
        }
        WNafPreCompInfo result = new WNafPreCompInfo();
        result.setConfWidth(width);
        if (existingWnaf != null) {
            result.setPreComp(existingWnaf.getPreComp());
            result.setPreCompNeg(existingWnaf.getPreCompNeg());
            result.setTwice(existingWnaf.getTwice());
            result.setWidth(existingWnaf.getWidth());
        }
        return result;
    }
}
