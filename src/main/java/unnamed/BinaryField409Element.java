/*
 * Arithmetic on elements of the binary field of size 2^409, each held as seven 64-bit words with
 * the lowest coefficients in words[0]. The field has characteristic 2, so addition, subtraction
 * and negation reduce to word-wise XOR or identity. Multiplication, squaring and reduction are
 * delegated to Bouncy Castle's SecT409Field. Inversion, square roots and half-trace are built from
 * those primitives. Operations that produce a new value write into a freshly allocated array and
 * wrap it in a new element.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT409Field;
import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

public final class BinaryField409Element extends ECFieldElement.AbstractF2m {
    /**
     * Methods index words[0] through words[6] directly, so any array given to the raw constructor
     * needs at least seven entries.
     */
    public final long[] words;

    public BinaryField409Element(long[] words) {
        this.words = words;
    }

    public BinaryField409Element(BigInteger x) {
        // Rejects null, negative values and anything wider than 409 bits, so the words never hold
        // a value outside the field; if Checks.fail returns, throw null still aborts construction
        // with a NullPointerException.
        if (x == null || x.signum() < 0 || x.bitLength() > 409) {
            Checks.fail("x value invalid for SecT409FieldElement");
            throw null;
        }
        // Nat.fromBigInteger64 splits the value into 64-bit words, least significant first.
        this.words = Nat.fromBigInteger64(409, x);
    }

    @Override
    public final ECFieldElement add(ECFieldElement element) {
        long[] other = ((BinaryField409Element) element).words;
        long[] result = new long[7];
        long[] words = this.words;
        // Adding polynomials over GF(2) is XOR of coefficients, so no carries pass between words.
        result[0] = words[0] ^ other[0];
        result[1] = words[1] ^ other[1];
        result[2] = words[2] ^ other[2];
        result[3] = words[3] ^ other[3];
        result[4] = words[4] ^ other[4];
        result[5] = words[5] ^ other[5];
        result[6] = words[6] ^ other[6];
        return new BinaryField409Element(result);
    }

    @Override
    public final ECFieldElement addOne() {
        long[] words = this.words;
        long[] result = new long[7];
        // Adding one flips only the constant coefficient, bit 0 of words[0]; for example, a low
        // word of 6 becomes 7 and 7 becomes 6.
        result[0] = words[0] ^ 1;
        result[1] = words[1];
        result[2] = words[2];
        result[3] = words[3];
        result[4] = words[4];
        result[5] = words[5];
        result[6] = words[6];
        return new BinaryField409Element(result);
    }

    @Override
    public final ECFieldElement divide(ECFieldElement element) {
        // Division is multiplication by the inverse, so dividing by zero reaches the zero case of
        // invert.
        return multiply(element.invert());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BinaryField409Element)) {
            return false;
        }
        long[] other = ((BinaryField409Element) obj).words;
        // Compares from the top word down and stops at the first mismatch; objects of any other
        // class are never equal.
        for (int i = 6; i >= 0; i--) {
            if (this.words[i] != other[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String getFieldName() {
        return "SecT409Field";
    }

    @Override
    public final int getFieldSize() {
        return 409;
    }

    @Override
    public final int hashCode() {
        // Hashes all seven words, the same words equals compares, then XORs in a fixed constant.
        return Arrays.hashCode(this.words, 0, 7) ^ 0x3e68e7;
    }

    @Override
    public final ECFieldElement invert() {
        long[] result = new long[7];
        // The loop only searches for a nonzero word: the first one found runs the inversion and
        // returns, while an all-zero element, which has no inverse, falls through to
        // Checks.unreachable and null.
        int i = 0;
        while (true) {
            if (i >= 7) {
                Checks.unreachable();
                return null;
            } else if (this.words[i] != 0) {
                long[] t1 = new long[7];
                long[] t2 = new long[13];
                long[] sq4 = new long[7];
                long[] x = this.words;
                // Computes x^(2^409 - 2), which is x^-1 for nonzero x, by a chain where squareN(a,
                // n, b) sets b to a^(2^n). The early steps keep t1 = x^(2^(k+1) - 2) for k = 1, 2,
                // 3, 6, 12, that is x^2, x^6, x^14, x^126 and so on.
                SecT409Field.square(x, t1);
                SecT409Field.squareN(t1, 1, sq4);
                SecT409Field.multiply(t1, sq4, t1);
                SecT409Field.squareN(sq4, 1, sq4);
                SecT409Field.multiply(t1, sq4, t1);
                SecT409Field.squareN(t1, 3, sq4);
                SecT409Field.multiply(t1, sq4, t1);
                SecT409Field.squareN(t1, 6, sq4);
                SecT409Field.multiply(t1, sq4, t1);
                SecT409Field.squareN(t1, 12, sq4);
                long[] t3 = new long[7];
                // t3 holds x^(2^25 - 2) and is kept for the final product, while t1 continues from
                // its 24-fold square.
                SecT409Field.multiply(t1, sq4, t3);
                // The following squarings and products raise t3 to 2^24 + 2^48 + ... + 2^384,
                // doubling the number of terms each round: 1, 2, 4, 8 and then 16 terms.
                SecT409Field.squareN(t3, 24, t1);
                SecT409Field.squareN(t1, 24, sq4);
                SecT409Field.multiply(t1, sq4, t1);
                SecT409Field.squareN(t1, 48, sq4);
                SecT409Field.multiply(t1, sq4, t1);
                SecT409Field.squareN(t1, 96, sq4);
                SecT409Field.multiply(t1, sq4, t1);
                SecT409Field.squareN(t1, 192, sq4);
                SecT409Field.multiply(t1, sq4, t1);
                // Multiplying by t3 adds the 2^0 term, so the exponent is (2^25 - 2) times the sum
                // of 2^(24j) for j from 0 to 16, which is 2(2^408 - 1) = 2^409 - 2.
                SecT409Field.multiply(t1, t3, result);
                return new BinaryField409Element(result);
            } else {
                i++;
            }
        }
    }

    @Override
    public final boolean isOne() {
        long[] words = this.words;
        // One is the element with only bit 0 set, so words[0] must equal exactly 1, not merely be
        // odd.
        if (words[0] != 1) {
            return false;
        }
        for (int i = 1; i < 7; i++) {
            if (words[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isZero() {
        for (int i = 0; i < 7; i++) {
            if (this.words[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement element) {
        long[] result = new long[7];
        SecT409Field.multiply(this.words, ((BinaryField409Element) element).words, result);
        return new BinaryField409Element(result);
    }

    @Override
    public final ECFieldElement multiplyMinusProduct(ECFieldElement element1, ECFieldElement element2, ECFieldElement element3) {
        // In characteristic 2, minus equals plus, so this reuses multiplyPlusProduct.
        return multiplyPlusProduct(element1, element2, element3);
    }

    @Override
    public final ECFieldElement multiplyPlusProduct(ECFieldElement element1, ECFieldElement element2, ECFieldElement element3) {
        long[] y = ((BinaryField409Element) element1).words;
        long[] z = ((BinaryField409Element) element2).words;
        long[] zz = ((BinaryField409Element) element3).words;
        // Computes this*y + z*zz by accumulating both products unreduced in a 13-word extended
        // form, XORing them and reducing once; only the low 13 words of each 14-word product
        // buffer are folded in.
        long[] t1 = new long[13];
        long[] tt = new long[14];
        SecT409Field.multiplyAddToExt(this.words, y, tt);
        for (int i = 0; i < 13; i++) {
            t1[i] = t1[i] ^ tt[i];
        }
        long[] tt2 = new long[14];
        SecT409Field.multiplyAddToExt(z, zz, tt2);
        for (int i2 = 0; i2 < 13; i2++) {
            t1[i2] = t1[i2] ^ tt2[i2];
        }
        long[] result = new long[7];
        // Reduces the 13-word sum back to seven words modulo the field polynomial.
        SecT409Field.reduce(t1, result);
        return new BinaryField409Element(result);
    }

    @Override
    public final ECFieldElement negate() {
        // -a equals a in characteristic 2; the returned element is this object and shares its word
        // array.
        return this;
    }

    @Override
    public final ECFieldElement sqrt() {
        long[] z0 = this.words;
        long[] z1 = new long[7];
        // Interleave.unshuffle moves a word's even-indexed bits into its low half and its
        // odd-indexed bits into its high half. The v0, v2, v4, v6 words collect the even
        // coefficients, which already form the root of the even part. The v1, v3, v5, v7 words
        // collect the odd coefficients, which must be multiplied by sqrt(x).
        long u0 = Interleave.unshuffle(z0[0]);
        long u1 = Interleave.unshuffle(z0[1]);
        long v0 = (u0 & 4294967295L) | (u1 << 32);
        long v1 = (u0 >>> 32) | (u1 & -4294967296L);
        long u02 = Interleave.unshuffle(z0[2]);
        long u12 = Interleave.unshuffle(z0[3]);
        long v2 = (u02 & 4294967295L) | (u12 << 32);
        long v3 = (u02 >>> 32) | (u12 & -4294967296L);
        long u03 = Interleave.unshuffle(z0[4]);
        long u13 = Interleave.unshuffle(z0[5]);
        long v4 = (u03 & 4294967295L) | (u13 << 32);
        long v5 = (u03 >>> 32) | (u13 & -4294967296L);
        long u04 = Interleave.unshuffle(z0[6]);
        long v6 = u04 & 4294967295L;
        long v7 = u04 >>> 32;
        // The odd part is multiplied by x^44 + x^205, which is sqrt(x) here because (x^205 +
        // x^44)^2 = x^410 + x^88 reduces to x modulo x^409 + x^87 + 1. The shift of 44 gives x^44,
        // and a shift of 13 three words up gives x^205 (3*64 + 13). The right shifts by 20 and 51
        // carry the bits that spill into the next word.
        z1[0] = v0 ^ (v1 << 44);
        z1[1] = v2 ^ ((v3 << 44) ^ (v1 >>> 20));
        z1[2] = (v4 ^ (v5 << 44)) ^ (v3 >>> 20);
        z1[3] = (((v7 << 44) ^ v6) ^ (v5 >>> 20)) ^ (v1 << 13);
        z1[4] = (u04 >>> 52) ^ (v3 << 13) ^ (v1 >>> 51);
        z1[5] = (v5 << 13) ^ (v3 >>> 51);
        z1[6] = (v7 << 13) ^ (v5 >>> 51);
        return new BinaryField409Element(z1);
    }

    @Override
    public final ECFieldElement square() {
        long[] result = new long[7];
        long[] tt = new long[13];
        // Squares and reduces in a single library call.
        SecT409Field.square(this.words, result);
        return new BinaryField409Element(result);
    }

    @Override
    public final ECFieldElement squarePlusProduct(ECFieldElement element1, ECFieldElement element2) {
        long[] y = ((BinaryField409Element) element1).words;
        long[] z = ((BinaryField409Element) element2).words;
        // Computes this^2 + y*z with the same pattern as multiplyPlusProduct: both terms stay
        // unreduced, are XORed together and are reduced once.
        long[] t1 = new long[13];
        long[] tt = new long[13];
        SecT409Field.squareAddToExt(this.words, tt);
        for (int i = 0; i < 13; i++) {
            t1[i] = t1[i] ^ tt[i];
        }
        long[] tt2 = new long[14];
        SecT409Field.multiplyAddToExt(y, z, tt2);
        for (int i2 = 0; i2 < 13; i2++) {
            t1[i2] = t1[i2] ^ tt2[i2];
        }
        long[] result = new long[7];
        SecT409Field.reduce(t1, result);
        return new BinaryField409Element(result);
    }

    @Override
    public final ECFieldElement squarePow(int i) {
        // A count below 1 returns the element unchanged, like zero squarings; otherwise the result
        // is this^(2^i), for example this^4 for i = 2.
        if (i < 1) {
            return this;
        }
        long[] result = new long[7];
        SecT409Field.squareN(this.words, i, result);
        return new BinaryField409Element(result);
    }

    @Override
    public final ECFieldElement subtract(ECFieldElement element) {
        // Subtraction is the same XOR as addition in characteristic 2.
        return add(element);
    }

    @Override
    public final boolean testBitZero() {
        // Reads the constant coefficient.
        return (this.words[0] & 1) != 0;
    }

    @Override
    public final BigInteger toBigInteger() {
        // 56 bytes hold all seven words, and word i is written at byte offset (6 - i) * 8. So
        // words[6] fills bytes 0 to 7 and words[0] fills bytes 48 to 55, the big-endian order
        // BigInteger reads. Zero words are skipped because the buffer already holds zeros.
        byte[] bigEndian = new byte[56];
        for (int i = 0; i < 7; i++) {
            long w = this.words[i];
            if (w != 0) {
                Pack.longToBigEndian(w, bigEndian, (6 - i) << 3);
            }
        }
        // Signum 1 keeps the value non-negative even when the top byte has its high bit set.
        return new BigInteger(1, bigEndian);
    }

    @Override
    public final ECFieldElement halfTrace() {
        long[] z = new long[7];
        long[] tt = new long[13];
        long[] input = this.words;
        // Starts z as a copy of the input, so the squaring below can run in place without touching
        // this element.
        z[0] = input[0];
        z[1] = input[1];
        z[2] = input[2];
        z[3] = input[3];
        z[4] = input[4];
        z[5] = input[5];
        z[6] = input[6];
        // Runs 204 times (i = 1, 3, ..., 407). Each pass squares twice and adds the input, so z
        // ends as a + a^4 + a^16 + ... + a^(4^204), the half-trace sum for odd degree 409.
        for (int i = 1; i < 409; i += 2) {
            SecT409Field.square(z, z);
            SecT409Field.square(z, z);
            z[0] = z[0] ^ input[0];
            z[1] = z[1] ^ input[1];
            z[2] = z[2] ^ input[2];
            z[3] = z[3] ^ input[3];
            z[4] = z[4] ^ input[4];
            z[5] = z[5] ^ input[5];
            z[6] = z[6] ^ input[6];
        }
        return new BinaryField409Element(z);
    }

    @Override
    public final boolean hasFastTrace() {
        return true;
    }

    @Override
    public final int trace() {
        // The trace is computed from bit 0 of words[0] alone, which is why hasFastTrace reports
        // true.
        return ((int) this.words[0]) & 1;
    }
}
