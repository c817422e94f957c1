package unnamed;

import java.math.BigInteger;

/**
 * Binary-field curve with field degree 239 and reduction term 158.
 */
public final class BinaryCurve239 extends BinaryFieldCurve {
    public static final FieldElement[] DEFAULT_POINTS = {
            new Field239Element(BigIntConstants.AFFINE_Z)
    };
    /**
     * One shared infinity point, returned by every getInfinity call.
     */
    public final BinaryPoint infinity = new BinaryPoint(this, null, null, (byte) 12);

    public BinaryCurve239() {
        super(239, 158, 0, 0);
        // a = 0 and b = 1. Order times cofactor 4 gives the number of points on the curve.
        coefficientA = new Field239Element(BigInteger.valueOf(0L));
        coefficientB = new Field239Element(BigInteger.valueOf(1L));
        order = new BigInteger(1, HexCodec.decode("2000000000000000000000000000005A79FEC67CB6E91F1C1DA800E478A5"));
        cofactor = BigInteger.valueOf(4L);
        // Must match supportsCoordinateSystem, which accepts only system 6.
        coordinateSystem = 6;
    }

    @Override
    public final CurveBase cloneCurve() {
        return new BinaryCurve239();
    }

    @Override
    public final LookupTable createLookupTable(final CurvePoint[] qlArr, final int i) {
        // Two coordinates of four limbs each per point
        long[] jArr = new long[i << 3];
        // Each point takes 8 longs: x limbs at offset and y limbs at offset + 4. For example, 3
        // points need 24 longs and the third starts at 16. qlArr needs at least i entries with
        // Field239Element coordinates.
        int offset = 0;
        for (int i3 = 0; i3 < i; i3++) {
            CurvePoint p = qlArr[i3];
            Nat239Util.copyTo(((Field239Element) p.x).limbs, jArr, offset);
            Nat239Util.copyTo(((Field239Element) p.y).limbs, jArr, offset + 4);
            offset += 8;
        }
        return new PackedLookupTable(this, i, jArr, (byte) 26);
    }

    @Override
    public final PointMultiplier createMultiplier() {
        return new CurveMultiplier((byte) 2);
    }

    @Override
    public final CurvePoint createPoint(FieldElement affineXCoord, FieldElement affineYCoord) {
        return new BinaryPoint(this, affineXCoord, affineYCoord, (byte) 12);
    }

    @Override
    public final CurvePoint createPointWithZs(FieldElement affineXCoord, FieldElement affineYCoord, FieldElement[] publicCoords) {
        return new BinaryPoint(this, affineXCoord, affineYCoord, publicCoords, (byte) 12);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new Field239Element(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return 239;
    }

    @Override
    public final CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 6;
    }

    @Override
    public final boolean isSpecialCurve() {
        return true;
    }
}
