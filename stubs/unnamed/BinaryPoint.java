package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecT239K1Curve;
import org.bouncycastle.math.ec.custom.sec.SecT409K1Curve;
import org.bouncycastle.math.ec.custom.sec.SecT571K1Curve;
import org.bouncycastle.math.ec.custom.sec.SecT571R1Curve;

/**
 * Stands in for BouncyCastle's points on the binary curves BinaryCurve239 and BinaryPointTable
 * make (SecT239K1Point, SecT409K1Point, SecT571K1Point, SecT571R1Point), whose constructors are
 * package-private. The kind names the curve: 12 sect239k1, 16 sect409k1, 17 sect571k1, 18
 * sect571r1. Coordinates are kept lambda-projective (x, L = y/x + x, Z) as BouncyCastle keeps
 * them; the point arithmetic is handed on to BouncyCastle's own curve of that name, through affine
 * coordinates.
 */
public final class BinaryPoint extends ECPoint.AbstractF2m {
    private static final ECCurve SECT239K1 = new SecT239K1Curve();
    private static final ECCurve SECT409K1 = new SecT409K1Curve();
    private static final ECCurve SECT571K1 = new SecT571K1Curve();
    private static final ECCurve SECT571R1 = new SecT571R1Curve();

    public final byte kind;

    public BinaryPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, byte kind) {
        super(curve, x, y);
        this.kind = kind;
    }

    public BinaryPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, byte kind) {
        super(curve, x, y, zs);
        this.kind = kind;
    }

    private ECCurve realCurve() {
        switch (kind) {
            case 12:
                return SECT239K1;
            case 16:
                return SECT409K1;
            case 17:
                return SECT571K1;
            default:
                return SECT571R1;
        }
    }

    private static ECPoint onCurve(ECCurve curve, ECPoint point) {
        if (point.isInfinity()) {
            return curve.getInfinity();
        }
        ECPoint normalized = point.normalize();
        BigInteger x = normalized.getAffineXCoord().toBigInteger();
        BigInteger y = normalized.getAffineYCoord().toBigInteger();
        return curve.createPoint(x, y);
    }

    @Override
    public ECFieldElement getYCoord() {
        // y = (L + x) * x, divided by Z when the point is not normalized.
        ECFieldElement x = this.x;
        ECFieldElement lambda = this.y;
        if (isInfinity() || x.isZero()) {
            return lambda;
        }
        ECFieldElement y = lambda.add(x).multiply(x);
        ECFieldElement z = this.zs[0];
        return z.isOne() ? y : y.divide(z);
    }

    @Override
    protected ECPoint detach() {
        return new BinaryPoint(null, getAffineXCoord(), getAffineYCoord(), kind);
    }

    @Override
    protected boolean getCompressionYTilde() {
        ECFieldElement x = getRawXCoord();
        if (x.isZero()) {
            return false;
        }
        return getRawYCoord().testBitZero() != x.testBitZero();
    }

    @Override
    public ECPoint add(ECPoint other) {
        // BouncyCastle returns sums in lambda-projective form; these come back normalized through
        // affine coordinates, so the raw coordinates differ though the point is the same.
        ECCurve real = realCurve();
        return onCurve(getCurve(), onCurve(real, this).add(onCurve(real, other)));
    }

    @Override
    public ECPoint twice() {
        return onCurve(getCurve(), onCurve(realCurve(), this).twice());
    }

    @Override
    public ECPoint negate() {
        return onCurve(getCurve(), onCurve(realCurve(), this).negate());
    }
}
