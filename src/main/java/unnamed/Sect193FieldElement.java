/*
 * Implements elements of the 193-bit binary field on top of BouncyCastle's SecT193Field routines,
 * held as four 64-bit words with the lowest word first. Addition, subtraction and negation reduce
 * to XOR or identity, because the field has characteristic 2. Products and squares are built in an
 * eight-word unreduced buffer that SecT193Field.reduce folds back to four words. Every operation
 * allocates a new result array, and each operand is cast to this class, so an element of another
 * field throws ClassCastException.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT193Field;
import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;

public final class Sect193FieldElement extends ECFieldElement.AbstractF2m {
    /**
     * Four words, lowest first; 193 bits is 3 * 64 + 1, so a reduced value uses only bit 0 of
     * x[3].
     */
    public final long[] x;

    /**
     * The array is stored without copying, so the caller must not change it afterwards.
     */
    public Sect193FieldElement(final long[] x) {
        this.x = x;
    }

    public Sect193FieldElement(final BigInteger x) {
        // Rejects null, negative and wider-than-193-bit values; if Checks.fail returns, throw null
        // raises a NullPointerException instead.
        if (x == null || x.signum() < 0 || x.bitLength() > 193) {
            Checks.fail("x value invalid for SecT193FieldElement");
            throw null;
        }
        this.x = Nat.fromBigInteger64(193, x);
    }

    @Override
    public final ECFieldElement add(ECFieldElement ml) {
        long[] xy = ((Sect193FieldElement) ml).x;
        long[] z = new long[4];
        // XOR of each word is addition of polynomials over GF(2).
        z[0] = x[0] ^ xy[0];
        z[1] = x[1] ^ xy[1];
        z[2] = x[2] ^ xy[2];
        z[3] = x[3] ^ xy[3];
        return new Sect193FieldElement(z);
    }

    @Override
    public final ECFieldElement addOne() {
        long[] z = new long[4];
        // Adding one flips only the constant bit.
        z[0] = x[0] ^ 1L;
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
        return new Sect193FieldElement(z);
    }

    @Override
    public final ECFieldElement divide(ECFieldElement ml) {
        // Division goes through invert, so dividing by zero ends in invert's zero branch.
        return multiply(ml.invert());
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Sect193FieldElement)) {
            return false;
        }
        Sect193FieldElement other = (Sect193FieldElement) o;
        return Nat256.eq64(x, other.x);
    }

    @Override
    public final String getFieldName() {
        return "SecT193Field";
    }

    @Override
    public final int getFieldSize() {
        return 193;
    }

    @Override
    public final int hashCode() {
        // Hashes all four words and mixes in a constant, so elements with equal words hash
        // equally.
        return 1930015 ^ Arrays.hashCode(x, 0, 4);
    }

    @Override
    public final ECFieldElement invert() {
        long[] z = new long[4];
        long[] x = this.x;
        // Zero has no inverse and goes to Checks.unreachable. With a = x^2, the chain grows tt0 =
        // a^(2^k - 1) for k = 1, 2, 3, 6, 12, 24, 48, 96, 192; the result is a^(2^192 - 1) =
        // x^(2^193 - 2), which equals x^-1 because x^(2^193 - 1) = 1.
        if (!Nat256.isZero64(x)) {
            // Inversion through a chain of repeated squarings and multiplications.
            long[] tt0 = new long[4];
            long[] T1 = new long[4];
            long[] t0 = new long[8];
            // Interleaving zero bits between the input bits squares the polynomial; reduce then
            // brings it back to four words, so tt0 starts as x^2.
            Interleave.expand64To128(x, 0, 4, t0, 0);
            SecT193Field.reduce(t0, tt0);
            SecT193Field.squareN(tt0, 1, T1);
            SecT193Field.multiply(tt0, T1, tt0);
            SecT193Field.squareN(T1, 1, T1);
            SecT193Field.multiply(tt0, T1, tt0);
            SecT193Field.squareN(tt0, 3, T1);
            SecT193Field.multiply(tt0, T1, tt0);
            SecT193Field.squareN(tt0, 6, T1);
            SecT193Field.multiply(tt0, T1, tt0);
            SecT193Field.squareN(tt0, 12, T1);
            SecT193Field.multiply(tt0, T1, tt0);
            SecT193Field.squareN(tt0, 24, T1);
            SecT193Field.multiply(tt0, T1, tt0);
            SecT193Field.squareN(tt0, 48, T1);
            SecT193Field.multiply(tt0, T1, tt0);
            SecT193Field.squareN(tt0, 96, T1);
            // The last step writes into z instead of tt0, giving a^(2^192 - 1) with 96 + 96 = 192
            // ones.
            SecT193Field.multiply(tt0, T1, z);
            return new Sect193FieldElement(z);
        }
        Checks.unreachable();
        return null;
    }

    @Override
    public final boolean isOne() {
        // Compares all four words against one.
        return Nat256.isOne64(x);
    }

    @Override
    public final boolean isZero() {
        return Nat256.isZero64(x);
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement ml) {
        long[] z = new long[4];
        SecT193Field.multiply(this.x, ((Sect193FieldElement) ml).x, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public final ECFieldElement multiplyMinusProduct(ECFieldElement ml,
        ECFieldElement ml1, ECFieldElement ml2) {
        // Minus equals plus in characteristic 2, so both products are simply added.
        return multiplyPlusProduct(ml, ml1, ml2);
    }

    @Override
    public final ECFieldElement multiplyPlusProduct(ECFieldElement ml,
        ECFieldElement ml1, ECFieldElement ml2) {
        long[] x = this.x;
        long[] y = ((Sect193FieldElement) ml).x;
        long[] z = ((Sect193FieldElement) ml1).x;
        long[] zz = ((Sect193FieldElement) ml2).x;
        long[] tt3 = new long[8];
        long[] tt2 = new long[8];
        // Both products are accumulated unreduced in eight words and reduced only once at the end.
        SecT193Field.multiplyAddToExt(x, y, tt2);
        SecT193Field.addExt(tt3, tt2, tt3);
        tt2 = new long[8];
        SecT193Field.multiplyAddToExt(z, zz, tt2);
        SecT193Field.addExt(tt3, tt2, tt3);
        long[] t0 = new long[4];
        SecT193Field.reduce(tt3, t0);
        return new Sect193FieldElement(t0);
    }

    @Override
    public final ECFieldElement negate() {
        // Every element is its own negative, since a + a = 0.
        return this;
    }

    @Override
    public final ECFieldElement sqrt() {
        // Splits the even and odd bits of each word, then folds the odd half back in.
        long[] x = this.x;
        // unshuffle places a word's even-indexed bits in its low half and its odd-indexed bits in
        // its high half. The odd halves c0 and c1 are multiplied by x^8 + x^97 (shifts by 8 and by
        // 64 + 33), which squares to x in this field.
        long u0 = Interleave.unshuffle(x[0]);
        long u1 = Interleave.unshuffle(x[1]);
        long c0 = (u0 >>> 32) | (u1 & 0xFFFFFFFF00000000L);
        long u2 = Interleave.unshuffle(x[2]);
        // x[3] holds only bit 192, an even bit, whose root bit 96 lands at bit 32 of z[1] without
        // unshuffling.
        long e1 = (u2 & 0xFFFFFFFFL) ^ (x[3] << 32);
        long c1 = u2 >>> 32;
        long[] z = new long[4];
        z[0] = ((u0 & 0xFFFFFFFFL) | (u1 << 32)) ^ (c0 << 8);
        z[1] = e1 ^ (c1 << 8) ^ (c0 >>> 56) ^ (c0 << 33);
        z[2] = (c1 << 33) ^ (c0 >>> 31);
        // The highest odd bit, 191, has half-index 95; times x^97 it reaches bit 192, the only bit
        // z[3] can hold.
        z[3] = u2 >>> 63;
        return new Sect193FieldElement(z);
    }

    @Override
    public final ECFieldElement square() {
        long[] z = new long[4];
        long[] tt1 = new long[8];
        // Squaring is linear over GF(2), so it needs only bit interleaving and one reduction.
        Interleave.expand64To128(x, 0, 4, tt1, 0);
        SecT193Field.reduce(tt1, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public final ECFieldElement squarePlusProduct(ECFieldElement ml, ECFieldElement ml1) {
        long[] y = ((Sect193FieldElement) ml).x;
        long[] z = ((Sect193FieldElement) ml1).x;
        long[] x = this.x;
        long[] tt1 = new long[8];
        long[] tt2 = new long[8];
        Interleave.expand64To128(x, 0, 4, tt2, 0);
        // tt1 starts at zero, so this addExt just copies the unreduced square; the product is
        // added next and a single reduce covers both.
        SecT193Field.addExt(tt1, tt2, tt1);
        tt2 = new long[8];
        SecT193Field.multiplyAddToExt(y, z, tt2);
        SecT193Field.addExt(tt1, tt2, tt1);
        long[] t0 = new long[4];
        SecT193Field.reduce(tt1, t0);
        return new Sect193FieldElement(t0);
    }

    @Override
    public final ECFieldElement squarePow(int i) {
        // A count of zero or less returns this element itself.
        if (i < 1) {
            return this;
        }
        long[] x = this.x;
        long[] z = new long[4];
        SecT193Field.squareN(x, i, z);
        return new Sect193FieldElement(z);
    }

    @Override
    public final ECFieldElement subtract(ECFieldElement ml) {
        return add(ml);
    }

    @Override
    public final boolean testBitZero() {
        // Reads the constant coefficient of the polynomial.
        return (x[0] & 1L) != 0L;
    }

    @Override
    public final BigInteger toBigInteger() {
        return Nat256.toBigInteger64(x);
    }

    @Override
    public final ECFieldElement halfTrace() {
        long[] z = new long[4];
        long[] tt1 = new long[8];
        long[] x = this.x;
        // z starts as x, and each pass computes z = z^4 + x. The loop runs for i = 1, 3, ..., 191,
        // which is 96 passes, giving the sum of x^(4^k) for k = 0..96, with 96 = (193 - 1) / 2.
        Nat256.copy64(x, z);
        // Each step squares twice and adds the input back in.
        for (int i = 1; i < 193; i += 2) {
            Interleave.expand64To128(z, 0, 4, tt1, 0);
            SecT193Field.reduce(tt1, z);
            Interleave.expand64To128(z, 0, 4, tt1, 0);
            SecT193Field.reduce(tt1, z);
            z[0] ^= x[0];
            z[1] ^= x[1];
            z[2] ^= x[2];
            z[3] ^= x[3];
        }
        return new Sect193FieldElement(z);
    }

    @Override
    public final boolean hasFastTrace() {
        return true;
    }

    @Override
    public final int trace() {
        // The trace reads only bit 0 of x[0], which hasFastTrace advertises to callers.
        return (int) x[0] & 1;
    }
}
