package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECLookupTable;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.field.FiniteField;

/**
 * Stands in for BouncyCastle's ECCurve as the merged ComponentAdapter's precomputation calls it: a
 * lookup table over the first len points hands on to ECCurve.createCacheSafeLookupTable(points, 0,
 * len) (bcprov 1.87 has no createLookupTable).
 */
public abstract class ModContext extends ECCurve {
    protected ModContext(FiniteField field) {
        super(field);
    }

    public ECLookupTable createLookupTable(ECPoint[] points, int len) {
        return createCacheSafeLookupTable(points, 0, len);
    }
}
