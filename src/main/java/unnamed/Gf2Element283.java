/*
 * Implements elements of the binary field GF(2^283) for BouncyCastle's ECFieldElement API, storing
 * each polynomial in five 64-bit words and delegating multiplication, squaring and reduction to
 * SecT283Field. Because coefficients are taken mod 2, addition is word-wise XOR, and subtraction
 * and negation reduce to addition. Each operation writes into newly allocated arrays and wraps
 * them in a new instance, so the receiver is left unchanged. Inversion, square root, half-trace
 * and trace are built here from those primitives.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT283Field;
import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

public final class Gf2Element283
        extends ECFieldElement.AbstractF2m
{
    /**
     * The constant sqrt multiplies the odd halves by: the same words as SharedUtils.longConstants,
     * BouncyCastle's SecT283Field.ROOT_Z, which is private there.
     */
    public static final long[] sqrtConstants = {878416384462358536L, 3513665537849438403L, -9076969306111048948L, 585610922974906400L, 34087042L};

    /**
     * Little-endian words: word 0 holds the coefficients of x^0 to x^63, and word 4 holds x^256 to
     * x^282 in its low 27 bits.
     */
    public final long[] coefficients;

    public Gf2Element283(long[] coefficients)
    {
        // The array is stored by reference, not copied, and must have at least five words;
        // mutating it afterwards changes this element.
        this.coefficients = coefficients;
    }

    public Gf2Element283(BigInteger x)
    {
        // Rejects null, negative values, and values wider than the field; for example, 2^283 has
        // bitLength 284 and is refused.
        if(x == null || x.signum() < 0 || x.bitLength() > 283)
        {
            Checks.invalidArgument("x value invalid for SecT283FieldElement");
            // Construction never proceeds past a failed check: if invalidArgument returns
            // normally, throw null raises NullPointerException.
            throw null;
        }

        // 283 bits round up to five 64-bit words.
        this.coefficients = Nat.fromBigInteger64(283, x);
    }

    @Override
    public final ECFieldElement add(ECFieldElement b)
    {
        // The cast fails with ClassCastException for elements of any other field class.
        long[] bintK = ((Gf2Element283) b).coefficients;
        long[] array = this.coefficients;

        long[] result = new long[5];
        result[0] = array[0] ^ bintK[0];
        result[1] = array[1] ^ bintK[1];
        result[2] = array[2] ^ bintK[2];
        result[3] = array[3] ^ bintK[3];
        result[4] = array[4] ^ bintK[4];
        return new Gf2Element283(result);
    }

    @Override
    public final ECFieldElement addOne()
    {
        long[] array = this.coefficients;
        long[] result = new long[5];
        // Adding 1 only flips the constant coefficient, bit 0 of word 0.
        result[0] = array[0] ^ 1L;
        result[1] = array[1];
        result[2] = array[2];
        result[3] = array[3];
        result[4] = array[4];
        return new Gf2Element283(result);
    }

    @Override
    public final ECFieldElement divide(ECFieldElement b)
    {
        // Division is multiplication by the inverse, so dividing by zero fails inside invert.
        return multiply(b.invert());
    }

    @Override
    public final boolean equals(Object object)
    {
        if(object == this)
        {
            return true;
        }

        if(object instanceof Gf2Element283)
        {
            long[] bintK = ((Gf2Element283) object).coefficients;
            // All five words must match; the comparison runs from the top word down.
            int i = 4;
            while(i >= 0)
            {
                if(this.coefficients[i] != bintK[i])
                {
                    return false;
                }
                --i;
            }
            return true;
        }

        return false;
    }

    @Override
    public final String getFieldName()
    {
        return "SecT283Field";
    }

    @Override
    public final int getFieldSize()
    {
        return 283;
    }

    @Override
    public final int hashCode()
    {
        // Hashes exactly the five words and XORs the result with a fixed constant.
        return Arrays.hashCode(coefficients, 0, 5) ^ 2831275;
    }

    @Override
    public final ECFieldElement invert()
    {
        long[] bintK = new long[5];
        int i = 0;
        // The loop only checks for a nonzero word; at the first one found, it computes the inverse
        // of the whole element.
        while(i < 5)
        {
            long[] array = this.coefficients;
            if(array[i] != 0)
            {
                // The inverse is a^(2^283 - 2), built by an addition chain of exponents 2^k - 1:
                // a^3, a^15, a^(2^8-1), a^(2^16-1), a^(2^17-1), a^(2^34-1), a^(2^35-1),
                // a^(2^70-1), a^(2^140-1), a^(2^141-1), then a^(2^282-1), and one last squaring.
                long[] array1 = new long[5];
                long[] array2 = new long[5];
                SecT283Field.square(array, array1);
                SecT283Field.multiply(array1, array, array1);
                SecT283Field.squareN(array1, 2, array2);
                SecT283Field.multiply(array2, array1, array2);
                SecT283Field.squareN(array2, 4, array1);
                SecT283Field.multiply(array1, array2, array1);
                SecT283Field.squareN(array1, 8, array2);
                SecT283Field.multiply(array2, array1, array2);
                SecT283Field.square(array2, array2);
                SecT283Field.multiply(array2, array, array2);
                SecT283Field.squareN(array2, 17, array1);
                SecT283Field.multiply(array1, array2, array1);
                SecT283Field.square(array1, array1);
                SecT283Field.multiply(array1, array, array1);
                SecT283Field.squareN(array1, 35, array2);
                SecT283Field.multiply(array2, array1, array2);
                SecT283Field.squareN(array2, 70, array1);
                SecT283Field.multiply(array1, array2, array1);
                SecT283Field.square(array1, array1);
                SecT283Field.multiply(array1, array, array1);
                SecT283Field.squareN(array1, 141, array2);
                SecT283Field.multiply(array2, array1, array2);
                SecT283Field.square(array2, bintK);
                return new Gf2Element283(bintK);
            }
            ++i;
        }
        // Every word is zero here, and zero has no inverse.
        Checks.illegalState();
        return null;
    }

    @Override
    public final boolean isOne()
    {
        long[] array = this.coefficients;
        // One means word 0 equals exactly 1 and every higher word is zero.
        if(array[0] == 1L)
        {
            int i = 1;
            while(i < 5)
            {
                if(array[i] != 0L)
                {
                    return false;
                }
                ++i;
            }
            return true;
        }

        return false;
    }

    @Override
    public final boolean isZero()
    {
        int i = 0;
        while(i < 5)
        {
            if(this.coefficients[i] != 0L)
            {
                return false;
            }
            ++i;
        }
        return true;
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement b)
    {
        long[] result = new long[5];
        long[] bintK = ((Gf2Element283) b).coefficients;
        SecT283Field.multiply(this.coefficients, bintK, result);
        return new Gf2Element283(result);
    }

    @Override
    public final ECFieldElement multiplyMinusProduct(ECFieldElement b,
                                     ECFieldElement c,
                                     ECFieldElement d)
    {
        // In characteristic 2, this*b - c*d equals this*b + c*d.
        return multiplyPlusProduct(b, c, d);
    }

    @Override
    public final ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement c,
                                                 ECFieldElement d)
    {
        long[] array = ((Gf2Element283) b).coefficients;
        long[] bintK = ((Gf2Element283) c).coefficients;
        long[] array1 = ((Gf2Element283) d).coefficients;

        // The 9-word accumulator holds an unreduced product of up to 565 bits, so the sum is
        // reduced only once; reduction is linear, so this equals reducing each product and adding
        // the results.
        long[] bintK1 = new long[9];
        long[] K = new long[10];
        SecT283Field.multiplyAddToExt(this.coefficients, array, K);
        SecT283Field.addExt(bintK1, K, bintK1);

        long[] bintK2 = new long[10];
        SecT283Field.multiplyAddToExt(bintK, array1, bintK2);
        SecT283Field.addExt(bintK1, bintK2, bintK1);

        long[] result = new long[5];
        SecT283Field.reduce(bintK1, result);
        return new Gf2Element283(result);
    }

    @Override
    public final ECFieldElement negate()
    {
        // In characteristic 2, -a equals a; this returns the same instance.
        return this;
    }

    @Override
    public final ECFieldElement sqrt()
    {
        long[] bintK = new long[5];
        long[] array1 = new long[5];
        long[] array2 = this.coefficients;
        // unshuffle moves the even-indexed bits of a word into its low 32 bits and the odd-indexed
        // bits into its high 32 bits.
        long u0 = Interleave.unshuffle(array2[0]);
        long u1 = Interleave.unshuffle(array2[1]);
        // The odd halves are packed into array1; together with the even halves, sqrt(a) = even(a)
        // + sqrt(x)·odd(a). For example, a = x^2 (word 0 = 4) has only bit 2 set, which is even,
        // so the result is word 0 = 2, which is x.
        array1[0] = (u0 >>> 32) | (u1 & ~0xFFFFFFFFL);
        long u2 = Interleave.unshuffle(array2[2]);
        long u3 = Interleave.unshuffle(array2[3]);
        array1[1] = (u2 >>> 32) | (u3 & ~0xFFFFFFFFL);
        long u4 = Interleave.unshuffle(array2[4]);
        // Word 4 holds 27 bits, so its odd half fits in array1[2], and array1[3] and array1[4]
        // stay zero.
        array1[2] = u4 >>> 32;
        SecT283Field.multiply(array1, sqrtConstants, bintK);
        // The even halves are XORed onto the product to form the square root.
        bintK[0] ^= (u0 & 0xFFFFFFFFL) | (u1 << 32);
        bintK[1] ^= (u2 & 0xFFFFFFFFL) | (u3 << 32);
        bintK[2] ^= u4 & 0xFFFFFFFFL;
        return new Gf2Element283(bintK);
    }

    @Override
    public final ECFieldElement square()
    {
        long[] result = new long[5];
        SecT283Field.square(this.coefficients, result);
        return new Gf2Element283(result);
    }

    @Override
    public final ECFieldElement squarePlusProduct(ECFieldElement b, ECFieldElement c)
    {
        long[] array = ((Gf2Element283) b).coefficients;
        long[] bintK = ((Gf2Element283) c).coefficients;
        // Computes this^2 + b*c with one final reduction, the same way as multiplyPlusProduct.
        long[] bintK1 = new long[9];
        long[] K = new long[9];
        // The square goes into a zeroed buffer and is then XORed into the accumulator.
        SecT283Field.squareAddToExt(this.coefficients, K);
        SecT283Field.addExt(bintK1, K, bintK1);
        long[] bintK2 = new long[10];
        SecT283Field.multiplyAddToExt(array, bintK, bintK2);
        SecT283Field.addExt(bintK1, bintK2, bintK1);
        long[] result = new long[5];
        SecT283Field.reduce(bintK1, result);
        return new Gf2Element283(result);
    }

    @Override
    public final ECFieldElement squarePow(int n)
    {
        // For n = 0 or any negative n, the element itself is returned unchanged.
        if(n < 1)
        {
            return this;
        }
        long[] result = new long[5];
        SecT283Field.squareN(this.coefficients, n, result);
        return new Gf2Element283(result);
    }

    @Override
    public final ECFieldElement subtract(ECFieldElement b)
    {
        return add(b);
    }

    @Override
    public final boolean testBitZero()
    {
        return (this.coefficients[0] & 1L) != 0L;
    }

    @Override
    public final BigInteger toBigInteger()
    {
        // 40 bytes hold the five words big-endian, with word 4 at offset 0. Zero words are skipped
        // because the array already starts zeroed, and signum 1 keeps the result nonnegative.
        byte[] bytes = new byte[40];
        int i = 0;
        while(i < 5)
        {
            long coeff = coefficients[i];
            if(coeff != 0L)
            {
                Pack.longToBigEndian(coeff, bytes, 8 * (4 - i));
            }
            ++i;
        }
        return new BigInteger(1, bytes);
    }

    @Override
    public final ECFieldElement halfTrace()
    {
        long[] inter = new long[9];
        long[] bintK = new long[5];
        long[] array1 = this.coefficients;
        bintK[0] = array1[0];
        bintK[1] = array1[1];
        bintK[2] = array1[2];
        bintK[3] = array1[3];
        bintK[4] = array1[4];
        // Horner form of the half-trace for odd m = 283: t = t^4 + a runs for i = 1, 3, ..., 281,
        // which is 141 steps, giving the sum of a^(4^j) for j = 0..141, that is 142 terms.
        int i = 1;
        while(i < 283)
        {
            SecT283Field.square(bintK, bintK);
            SecT283Field.square(bintK, bintK);
            bintK[0] ^= array1[0];
            bintK[1] ^= array1[1];
            bintK[2] ^= array1[2];
            bintK[3] ^= array1[3];
            bintK[4] ^= array1[4];
            i += 2;
        }
        return new Gf2Element283(bintK);
    }

    @Override
    public final boolean hasFastTrace()
    {
        // The trace needs only two bit reads.
        return true;
    }

    @Override
    public final int trace()
    {
        long[] bintK = this.coefficients;
        // Returns 0 or 1: the XOR of coefficient 0 and coefficient 271, which is bit 15 of word 4.
        return (int)(bintK[0] ^ (bintK[4] >>> 15)) & 1;
    }
}
