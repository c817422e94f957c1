/*
 * Stores a table of binary-field curve points as packed longs and rebuilds a point from one entry
 * on request. The kind field picks both the layout of values and the curve and field-element
 * classes the result is built from: kind 0 pairs with SecT409K1Curve, kind 1 with SecT571K1Curve,
 * kind 26 with the curve as given and SecT239FieldElement, and any other kind with SecT571R1Curve.
 * lookup reads every entry and keeps only the requested one through a bit mask, so its work does
 * not vary with the index, while lookupVar reads the one entry directly. Each point built for a
 * given kind receives the same shared coefficient array instance rather than a fresh one.
 */
package unnamed;

import org.bouncycastle.math.ec.AbstractECLookupTable;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecT409K1Curve;
import org.bouncycastle.math.ec.custom.sec.SecT571K1Curve;
import org.bouncycastle.math.ec.custom.sec.SecT571R1Curve;

/**
 * Table of points stored as packed longs. Each entry holds x then y. Kind 0 uses 7 longs per
 * coordinate (14 per entry), kind 26 uses 4 (8 per entry); any other kind uses 9 (18 per entry).
 */
public final class BinaryPointTable extends AbstractECLookupTable {
    /**
     * Also decides which cast lookup and lookupVar apply to curve, so for kinds other than 26 a
     * curve of the wrong class fails with ClassCastException on the first lookup.
     */
    public final byte kind;
    /**
     * Number of entries; lookup visits exactly this many, so values must hold at least count times
     * the entry length.
     */
    public final int count;
    /**
     * The caller's array is kept as given, not copied, so later changes to it show up in every
     * lookup.
     */
    public final long[] values;
    public final ECCurve curve;
    /**
     * The Z coordinates of affine points, as SecT409K1Curve and the SecT571 curves keep them
     * privately.
     */
    public static final ECFieldElement[] sect409Coefficients = {new BinaryField409Element(BigIntConstants.ONE)};
    /**
     * Handed as the same instance to each point that kind 1 and the default kind build.
     */
    public static final ECFieldElement[] sect571Coefficients = {new SecT571FieldElement(BigIntConstants.ONE)};

    /**
     * No check ties count, values length or kind together; a mismatch only surfaces when a lookup
     * reads past the array or casts the curve.
     */
    public BinaryPointTable(ECCurve curve, int count, long[] values, byte kind) {
        this.kind = kind;
        this.count = count;
        this.values = values;
        this.curve = curve;
    }

    /**
     * Every branch returns count, so the kind does not change the size.
     */
    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0: {
                return this.count;
            }
            case 1: {
                return this.count;
            }
            default: {
                return this.count;
            }
        }
    }

    /**
     * Copies one entry straight out of values, so index must lie in 0..count-1; only the array's
     * own bounds are checked, so an index past count whose slice still fits inside values returns
     * whatever longs sit there.
     */
    @Override
    public final ECPoint lookupVar(int index) {
        switch (this.kind) {
            case 0: {
                long[] x = new long[7];
                long[] y = new long[7];
                // Entry start for 14 longs per entry: index 3 gives pos 42, x from values[42..48]
                // and y from values[49..55].
                int pos = index * 14;
                int j = 0;
                while (j < 7) {
                    x[j] = this.values[pos + j];
                    y[j] = this.values[pos + 7 + j];
                    ++j;
                }
                SecT409K1Curve sect409Curve = (SecT409K1Curve)this.curve;
                BinaryField409Element binaryField409Element = new BinaryField409Element(x);
                BinaryField409Element binaryField409Element2 = new BinaryField409Element(y);
                ECFieldElement[] fieldElementArray = sect409Coefficients;
                return new BinaryPoint(sect409Curve, binaryField409Element, binaryField409Element2, fieldElementArray, (byte)16);
            }
            case 1: {
                long[] x = new long[9];
                long[] y = new long[9];
                // Same layout with 9 longs per coordinate: index 2 gives pos 36, x from
                // values[36..44] and y from values[45..53].
                int pos = index * 18;
                int j = 0;
                while (j < 9) {
                    x[j] = this.values[pos + j];
                    y[j] = this.values[pos + 9 + j];
                    ++j;
                }
                SecT571K1Curve secT571Curve = (SecT571K1Curve)this.curve;
                SecT571FieldElement secT571Element = new SecT571FieldElement(x);
                SecT571FieldElement secT571Element2 = new SecT571FieldElement(y);
                ECFieldElement[] fieldElementArray = sect571Coefficients;
                return new BinaryPoint(secT571Curve, secT571Element, secT571Element2, fieldElementArray, (byte)17);
            }
            case 26: {
                // BinaryCurve239's table: 4 longs per coordinate, 8 per entry.
                long[] x = new long[4];
                long[] y = new long[4];
                int pos = index * 8;
                int j = 0;
                while (j < 4) {
                    x[j] = this.values[pos + j];
                    y[j] = this.values[pos + 4 + j];
                    ++j;
                }
                return new BinaryPoint(this.curve, new SecT239FieldElement(x), new SecT239FieldElement(y), BinaryCurve239.DEFAULT_POINTS, (byte)12);
            }
            // Reached for every kind besides 0, 1 and 26; the layout equals kind 1, but the curve
            // must be a SecT571R1Curve.
            default: {
                long[] x = new long[9];
                long[] y = new long[9];
                int pos = index * 18;
                int j = 0;
                while (j < 9) {
                    x[j] = this.values[pos + j];
                    y[j] = this.values[pos + 9 + j];
                    ++j;
                }
                SecT571R1Curve secT571R1Curve = (SecT571R1Curve)this.curve;
                SecT571FieldElement secT571Element3 = new SecT571FieldElement(x);
                SecT571FieldElement secT571Element4 = new SecT571FieldElement(y);
                ECFieldElement[] fieldElementArray = sect571Coefficients;
                return new BinaryPoint(secT571R1Curve, secT571Element3, secT571Element4, fieldElementArray, (byte)18);
            }
        }
    }

    /**
     * Scans all count entries whatever the index, so the work done does not depend on which entry
     * was asked for. An index at or above count matches no entry and yields a point whose
     * coordinate words are all zero; index must not be negative (see the mask below).
     */
    @Override
    public final ECPoint lookup(int index) {
        switch (this.kind) {
            case 0: {
                long[] x = new long[7];
                long[] y = new long[7];
                int pos = 0;
                int i = 0;
                while (i < this.count) {
                    // all ones for the requested entry, zero otherwise
                    long d = (i ^ index) - 1 >> 31;
                    int j = 0;
                    while (j < 7) {
                        // x and y start as zero and only the matching entry's mask is non-zero, so
                        // after the scan they hold exactly that entry's words.
                        x[j] ^= this.values[pos + j] & d;
                        y[j] ^= this.values[pos + 7 + j] & d;
                        ++j;
                    }
                    // Steps over the x and y halves of one entry together.
                    pos += 14;
                    ++i;
                }
                SecT409K1Curve sect409Curve = (SecT409K1Curve)this.curve;
                BinaryField409Element binaryField409Element = new BinaryField409Element(x);
                BinaryField409Element binaryField409Element2 = new BinaryField409Element(y);
                ECFieldElement[] fieldElementArray = sect409Coefficients;
                return new BinaryPoint(sect409Curve, binaryField409Element, binaryField409Element2, fieldElementArray, (byte)16);
            }
            case 1: {
                long[] x = new long[9];
                long[] y = new long[9];
                int pos = 0;
                int i = 0;
                // Same masked scan as kind 0, with 9 longs per coordinate and 18 per entry.
                while (i < this.count) {
                    long d = (i ^ index) - 1 >> 31;
                    int j = 0;
                    while (j < 9) {
                        x[j] ^= this.values[pos + j] & d;
                        y[j] ^= this.values[pos + 9 + j] & d;
                        ++j;
                    }
                    pos += 18;
                    ++i;
                }
                SecT571K1Curve secT571Curve = (SecT571K1Curve)this.curve;
                SecT571FieldElement secT571Element = new SecT571FieldElement(x);
                SecT571FieldElement secT571Element2 = new SecT571FieldElement(y);
                ECFieldElement[] fieldElementArray = sect571Coefficients;
                return new BinaryPoint(secT571Curve, secT571Element, secT571Element2, fieldElementArray, (byte)17);
            }
            case 26: {
                long[] x = new long[4];
                long[] y = new long[4];
                int pos = 0;
                int i = 0;
                // Same masked scan with 4 longs per coordinate; the curve is passed on without a
                // cast here, unlike the other kinds.
                while (i < this.count) {
                    long d = (i ^ index) - 1 >> 31;
                    int j = 0;
                    while (j < 4) {
                        x[j] ^= this.values[pos + j] & d;
                        y[j] ^= this.values[pos + 4 + j] & d;
                        ++j;
                    }
                    pos += 8;
                    ++i;
                }
                return new BinaryPoint(this.curve, new SecT239FieldElement(x), new SecT239FieldElement(y), BinaryCurve239.DEFAULT_POINTS, (byte)12);
            }
            default: {
                long[] x = new long[9];
                long[] y = new long[9];
                int pos = 0;
                int i = 0;
                // Same masked scan as kind 1; only the curve class in the result differs.
                while (i < this.count) {
                    long d = (i ^ index) - 1 >> 31;
                    int j = 0;
                    while (j < 9) {
                        x[j] ^= this.values[pos + j] & d;
                        y[j] ^= this.values[pos + 9 + j] & d;
                        ++j;
                    }
                    pos += 18;
                    ++i;
                }
                SecT571R1Curve secT571R1Curve = (SecT571R1Curve)this.curve;
                SecT571FieldElement secT571Element3 = new SecT571FieldElement(x);
                SecT571FieldElement secT571Element4 = new SecT571FieldElement(y);
                ECFieldElement[] fieldElementArray = sect571Coefficients;
                return new BinaryPoint(secT571R1Curve, secT571Element3, secT571Element4, fieldElementArray, (byte)18);
            }
        }
    }
}
