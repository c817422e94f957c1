/*
 * Element of the binary field GF(2^239), held as four 64-bit limbs with the low limb first; the
 * arithmetic is delegated to Bouncy Castle's SecT239Field and Nat256 routines. No operation writes
 * to this element's limbs: each result is a new element built on a fresh array. In characteristic
 * 2, addition and subtraction are both XOR and negation returns the element itself. Wide products
 * are summed in eight-limb buffers and reduced once.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT239Field;
import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;

public final class SecT239FieldElement extends ECFieldElement.AbstractF2m {

    public final long[] limbs;

    public SecT239FieldElement(BigInteger x) {
        // Accepts only non-negative values of at most 239 bits, which fit in four limbs.
        if (x == null || x.signum() < 0 || x.bitLength() > 239) {
            Checks.fail("x value invalid for SecT239FieldElement");
            throw null;
        }

        this.limbs = Nat.fromBigInteger64(239, x);
    }

    public SecT239FieldElement(long[] limbs) {
        // Keeps the array as passed without copying it, so it must have four limbs and the caller
        // must not change it afterwards.
        this.limbs = limbs;
    }

    @Override
    public final ECFieldElement add(ECFieldElement element) {
        long[] lhsLimbs = limbs;
        long[] rhsLimbs = ((SecT239FieldElement) element).limbs;
        // Adding polynomials over GF(2) is a bitwise XOR of the matching limbs.
        return new SecT239FieldElement(new long[]{
            lhsLimbs[0] ^ rhsLimbs[0], lhsLimbs[1] ^ rhsLimbs[1], lhsLimbs[2] ^ rhsLimbs[2], lhsLimbs[3] ^ rhsLimbs[3]});
    }

    @Override
    public final ECFieldElement addOne() {
        long[] src = limbs;
        long[] dst = new long[4];
        dst[0] = src[0] ^ 1L;
        dst[1] = src[1];
        dst[2] = src[2];
        dst[3] = src[3];
        return new SecT239FieldElement(dst);
    }

    @Override
    public final ECFieldElement divide(ECFieldElement element) {
        return multiply(element.invert());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecT239FieldElement)) {
            return false;
        }

        SecT239FieldElement other = (SecT239FieldElement) obj;
        return Nat256.eq64(limbs, other.limbs);
    }

    @Override
    public final String getFieldName() {
        return "SecT239Field";
    }

    @Override
    public final int getFieldSize() {
        return 239;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four limbs that equals compares.
        return Arrays.hashCode(limbs, 0, 4) ^ 0x16caffe;
    }

    @Override
    public final ECFieldElement invert() {
        long[] z = new long[4];
        long[] x = limbs;
        // Zero has no inverse, so it is rejected before the exponent chain runs.
        if (Nat256.isZero64(x)) {
            Checks.failWith();
            return null;
        }

        long[] t0 = new long[4];
        long[] t1 = new long[4];

        // Computes x^(2^239 - 2), which is x^-1 in this field, through exponents of the form 2^k -
        // 1 with k = 2, 3, 6, 7, 14, 28, 29, 58, 59, 118, 119 and 238. Squaring n times and then
        // multiplying joins two runs; for example, 2^7-1 squared 7 times, times 2^7-1, gives
        // 2^14-1. Squaring and then multiplying by x adds one to k. The final square turns 2^238 -
        // 1 into 2^239 - 2.
        SecT239Field.square(x, t0);
        SecT239Field.multiply(t0, x, t0);
        SecT239Field.square(t0, t0);
        SecT239Field.multiply(t0, x, t0);
        SecT239Field.squareN(t0, 3, t1);
        SecT239Field.multiply(t1, t0, t1);
        SecT239Field.square(t1, t1);
        SecT239Field.multiply(t1, x, t1);
        SecT239Field.squareN(t1, 7, t0);
        SecT239Field.multiply(t0, t1, t0);
        SecT239Field.squareN(t0, 14, t1);
        SecT239Field.multiply(t1, t0, t1);
        SecT239Field.square(t1, t1);
        SecT239Field.multiply(t1, x, t1);
        SecT239Field.squareN(t1, 29, t0);
        SecT239Field.multiply(t0, t1, t0);
        SecT239Field.square(t0, t0);
        SecT239Field.multiply(t0, x, t0);
        SecT239Field.squareN(t0, 59, t1);
        SecT239Field.multiply(t1, t0, t1);
        SecT239Field.square(t1, t1);
        SecT239Field.multiply(t1, x, t1);
        SecT239Field.squareN(t1, 119, t0);
        SecT239Field.multiply(t0, t1, t0);
        SecT239Field.square(t0, z);

        return new SecT239FieldElement(z);
    }

    @Override
    public final boolean isOne() {
        return Nat256.isOne64(limbs);
    }

    @Override
    public final boolean isZero() {
        return Nat256.isZero64(limbs);
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement element) {
        long[] z = new long[4];
        SecT239Field.multiply(limbs, ((SecT239FieldElement) element).limbs, z);
        return new SecT239FieldElement(z);
    }

    @Override
    public final ECFieldElement multiplyMinusProduct(
        ECFieldElement multiplicand,
        ECFieldElement x,
        ECFieldElement z) {
        // Subtraction equals addition here, so a*b - x*z is the same as a*b + x*z.
        return multiplyPlusProduct(multiplicand, x, z);
    }

    @Override
    public final ECFieldElement multiplyPlusProduct(
        ECFieldElement multiplicand,
        ECFieldElement x,
        ECFieldElement z) {
        long[] a = limbs;
        long[] b = ((SecT239FieldElement) multiplicand).limbs;
        long[] xs = ((SecT239FieldElement) x).limbs;
        long[] zs = ((SecT239FieldElement) z).limbs;
        long[] product = new long[8];
        long[] temp = new long[8];
        // Both products stay unreduced in eight-limb form and are summed, so a*b + x*z needs only
        // one reduction.
        SecT239Field.multiplyAddToExt(a, b, temp);
        SecT239Field.addExt(product, temp, product);
        temp = new long[8];
        SecT239Field.multiplyAddToExt(xs, zs, temp);
        SecT239Field.addExt(product, temp, product);
        long[] reduced = new long[4];
        SecT239Field.reduce(product, reduced);
        return new SecT239FieldElement(reduced);
    }

    @Override
    public final ECFieldElement negate() {
        return this;
    }

    @Override
    public final ECFieldElement sqrt() {
        long[] z = new long[4];

        long[] x = limbs;
        // Squaring is linear in characteristic 2, so the root is built by splitting bits.
        // unshuffle moves each limb's even-position bits to its low half and its odd-position bits
        // to its high half, which leaves the even part in t0 and t2 and the odd part in t1 and t3.
        long even0 = Interleave.unshuffle(x[0]);
        long even1 = Interleave.unshuffle(x[1]);
        long t0 = (even1 << 32) | (even0 & 0xFFFFFFFFL);
        long t1 = (even1 & 0xFFFFFFFF00000000L) | (even0 >>> 32);
        long even2 = Interleave.unshuffle(x[2]);
        long even3 = Interleave.unshuffle(x[3]);
        long t2 = (even3 << 32) | (even2 & 0xFFFFFFFFL);
        long t3 = (even3 & 0xFFFFFFFF00000000L) | (even2 >>> 32);
        long c3 = t3 >>> 49;
        long c2 = (t1 >>> 49) | (t3 << 15);
        long c1 = t3 ^ (t1 << 15);
        long[] tempTable = new long[8];
        // The odd part, prepared in t1, c1, c2 and c3, is shifted to the bit offsets 39 and 120
        // and XORed into tempTable. j is the starting limb and bit is the shift within it: 120
        // gives limb 1, bit 56.
        int[] shifts = new int[]{39, 120};

        for (int i = 0; i < 2; ++i) {
            int j = shifts[i] >>> 6;
            int bit = shifts[i] & 63;
            tempTable[j] ^= (t1 << bit);
            // >>> -bit shifts right by 64 - bit, because Java uses only the low six bits of a long
            // shift count.
            tempTable[j + 1] ^= ((c1 << bit) | (t1 >>> -bit));
            tempTable[j + 2] ^= ((c2 << bit) | (c1 >>> -bit));
            tempTable[j + 3] ^= ((c3 << bit) | (c2 >>> -bit));
            tempTable[j + 4] ^= (c3 >>> -bit);
        }

        SecT239Field.reduce(tempTable, z);
        // The even part is at most 128 bits, so it needs no reduction and is XORed straight into
        // the low two limbs.
        z[0] ^= t0;
        z[1] ^= t2;

        return new SecT239FieldElement(z);
    }

    @Override
    public final ECFieldElement square() {
        long[] z = new long[4];
        SecT239Field.square(limbs, z);
        return new SecT239FieldElement(z);
    }

    @Override
    public final ECFieldElement squarePlusProduct(ECFieldElement plus, ECFieldElement x) {
        long[] a = limbs;
        long[] b = ((SecT239FieldElement) plus).limbs;
        long[] xs = ((SecT239FieldElement) x).limbs;

        long[] temp = new long[8];
        long[] product = new long[8];
        // Spreading each bit to twice its position squares a without reduction; that a^2 is summed
        // with b*x before one reduction.
        Interleave.expand64To128(a, 0, 4, temp, 0);
        SecT239Field.addExt(product, temp, product);
        temp = new long[8];
        SecT239Field.multiplyAddToExt(b, xs, temp);
        SecT239Field.addExt(product, temp, product);
        long[] reduced = new long[4];
        SecT239Field.reduce(product, reduced);
        return new SecT239FieldElement(reduced);
    }

    @Override
    public final ECFieldElement squarePow(int count) {
        if (count < 1) {
            return this;
        }

        long[] output = new long[4];
        SecT239Field.squareN(limbs, count, output);
        return new SecT239FieldElement(output);
    }

    @Override
    public final ECFieldElement subtract(ECFieldElement multiplicand) {
        return add(multiplicand);
    }

    @Override
    public final boolean testBitZero() {
        return (limbs[0] & 1L) != 0L;
    }

    @Override
    public final BigInteger toBigInteger() {
        return Nat256.toBigInteger64(limbs);
    }

    @Override
    public final boolean hasFastTrace() {
        return true;
    }

    @Override
    public final int trace() {
        long[] x = limbs;
        // The trace depends only on bits 0, 81 and 162, which sit 17 and 34 bits into limbs 1 and
        // 2. Shifting them to bit 0 and XORing leaves the result in the low bit.
        long r = x[0] ^ (x[1] >>> 17) ^ (x[2] >>> 34);
        return (int) r & 1;
    }

    @Override
    public final ECFieldElement halfTrace() {
        long[] trace = new long[4];
        long[] temp = new long[8];
        long[] x = limbs;
        // Starts from x, and in each of the 119 passes (i = 1, 3, ..., 237) squares twice and adds
        // x. The result is the sum of x^(4^k) for k = 0 to 119.
        Nat256.copy64(x, trace);
        for (int i = 1; i < 239; i += 2) {
            Interleave.expand64To128(trace, 0, 4, temp, 0);
            SecT239Field.reduce(temp, trace);
            Interleave.expand64To128(trace, 0, 4, temp, 0);
            SecT239Field.reduce(temp, trace);
            trace[0] ^= x[0];
            trace[1] ^= x[1];
            trace[2] ^= x[2];
            trace[3] ^= x[3];
        }
        return new SecT239FieldElement(trace);
    }
}
