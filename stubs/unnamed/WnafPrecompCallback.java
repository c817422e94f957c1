package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompCallback;
import org.bouncycastle.math.ec.PreCompInfo;
import org.bouncycastle.math.ec.WNafUtil;

/**
 * Stands in for the anonymous PreCompCallback of BouncyCastle's WNafUtil.precompute: hands on to
 * WNafUtil.precompute for the point and width (negated points included), which stores its result
 * under the same "bc_wnaf" name.
 */
public final class WnafPrecompCallback implements PreCompCallback {
    public int width;
    public ECPoint point;
    public ECCurve curve;

    @Override
    public PreCompInfo precompute(PreCompInfo existing) {
        return WNafUtil.precompute(point, width, true);
    }
}
