/*
 * Defines a Koblitz binary curve over a field of 2^239 elements, reduced by the trinomial x^239 +
 * x^158 + 1, with a = 0, b = 1 and cofactor 4. The constructor sets these parameters once. Field
 * elements are built as SecT239FieldElement and points as BinaryPoint, and scalar multiplication
 * defaults to a WTauNafMultiplier. createCacheSafeLookupTable packs the coordinates of several
 * points into one long array for a BinaryPointTable.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECLookupTable;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.WTauNafMultiplier;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.encoders.Hex;

public final class BinaryCurve239 extends ECCurve.AbstractF2m {
    /**
     * A public array holding one field element, built from BigIntConstants.ONE.
     */
    public static final ECFieldElement[] DEFAULT_POINTS = {
            new SecT239FieldElement(BigIntConstants.ONE)
    };
    /**
     * The point at infinity has null coordinates, and getInfinity returns this same instance on
     * every call, so each curve object owns exactly one.
     */
    public final BinaryPoint infinity = new BinaryPoint(this, null, null, (byte) 12);

    public BinaryCurve239() {
        super(239, 158, 0, 0);
        a = new SecT239FieldElement(BigInteger.valueOf(0L));
        b = new SecT239FieldElement(BigInteger.valueOf(1L));
        order = new BigInteger(1, Hex.decode("2000000000000000000000000000005A79FEC67CB6E91F1C1DA800E478A5"));
        cofactor = BigInteger.valueOf(4L);
        // Coordinate system 6 is the only one supportsCoordinateSystem accepts, so the two values
        // must change together.
        coord = 6;
    }

    @Override
    public final ECCurve cloneCurve() {
        // A clone is a fresh curve with the same fixed parameters and its own infinity point.
        return new BinaryCurve239();
    }

    @Override
    public final ECLookupTable createCacheSafeLookupTable(final ECPoint[] qlArr, final int off, final int i) {
        // Two coordinates of four limbs each per point
        long[] jArr = new long[i << 3];
        // Each point takes 8 longs: x limbs at offset and y limbs at offset + 4. For example, 3
        // points need 24 longs and the third starts at 16. qlArr needs off + i entries or more with
        // SecT239FieldElement coordinates.
        int offset = 0;
        for (int i3 = 0; i3 < i; i3++) {
            ECPoint p = qlArr[off + i3];
            Nat256.copy64(((SecT239FieldElement) p.getRawXCoord()).limbs, 0, jArr, offset);
            Nat256.copy64(((SecT239FieldElement) p.getRawYCoord()).limbs, 0, jArr, offset + 4);
            offset += 8;
        }
        // The table receives the point count i together with the packed array in the layout
        // described above.
        return new BinaryPointTable(this, i, jArr, (byte) 26);
    }

    @Override
    public final ECMultiplier createDefaultMultiplier() {
        // Tau-adic NAF multiplication relies on the curve being Koblitz, which isKoblitz reports
        // as true.
        return new WTauNafMultiplier();
    }

    @Override
    public final ECPoint createRawPoint(ECFieldElement affineXCoord, ECFieldElement affineYCoord) {
        return new BinaryPoint(this, affineXCoord, affineYCoord, (byte) 12);
    }

    @Override
    public final ECPoint createRawPoint(ECFieldElement affineXCoord, ECFieldElement affineYCoord, ECFieldElement[] publicCoords) {
        return new BinaryPoint(this, affineXCoord, affineYCoord, publicCoords, (byte) 12);
    }

    @Override
    public final ECFieldElement fromBigInteger(BigInteger bigInteger) {
        return new SecT239FieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return 239;
    }

    @Override
    public final ECPoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 6;
    }

    @Override
    public final boolean isKoblitz() {
        return true;
    }
}
