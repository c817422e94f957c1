/*
 * Represents an element of the binary field GF(2^571) as nine 64-bit words, least significant word
 * first, and delegates arithmetic to BouncyCastle's SecT571Field routines. Addition is XOR, so
 * subtract calls add, negate returns this, and multiplyMinusProduct calls multiplyPlusProduct.
 * Two-term forms accumulate unreduced 18-word products and reduce only once. Every operation
 * except negate, and squarePow below 1, writes a fresh array and leaves the operands' words
 * unchanged. Operands passed in are cast directly, so they must also be SecT571FieldElement.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT571Field;
import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat576;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

public final class SecT571FieldElement extends ECFieldElement.AbstractF2m
{
    /**
     * The constant sqrt multiplies the odd bits by: BouncyCastle's SecT571Field.ROOT_Z, which is
     * private there.
     */
    public static final long[] sqrtBasis = {3161836309350906777L, -7642453882179322845L, -3821226941089661423L, 7312758566309945096L, -556661012383879292L, 8945041530681231562L, -4750851271514160027L, 6847946401097695794L, 541669439031730457L};

    /**
     * 9 × 64 = 576 bits hold the 571-bit value. The BigInteger constructor accepts at most 571
     * bits, so it leaves the top 5 bits of word 8 clear.
     */
    public long[] words;
    
    public SecT571FieldElement()
    {
    }

    public SecT571FieldElement(long[] words)
    {
        this.words = words;
    }

    public SecT571FieldElement(BigInteger value)
    {
        // Rejects null, negative values and values over 571 bits before converting. For example,
        // 2^571 has a bit length of 572 and is refused.
        if (value == null || value.signum() < 0 || value.bitLength() > 571)
        {
            Checks.invalidArgument("x value invalid for SecT571FieldElement");
            throw null;
        }

        this.words = Nat.fromBigInteger64(571, value);
    }

    @Override
    public boolean isZero()
    {
        return Nat576.isZero64(this.words);
    }

    @Override
    public boolean isOne()
    {
        // One means word 0 equals 1 and words 1 to 8 are all zero.
        if (this.words[0] != 1L)
        {
            return false;
        }
        else
        {
            for (int i = 1; i < 9; ++i)
            {
                if (this.words[i] != 0L)
                {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public boolean testBitZero()
    {
        return (this.words[0] & 1L) != 0L;
    }

    @Override
    public BigInteger toBigInteger()
    {
        // 72 bytes hold nine big-endian words. Word i goes to offset (8 - i) * 8, so word 0 fills
        // the last 8 bytes and word 8 the first. Zero words are skipped because the array starts
        // zeroed.
        byte[] bytes = new byte[72];

        for (int i = 0; i < 9; ++i)
        {
            long word = this.words[i];

            if (word != 0L)
            {
                Pack.longToBigEndian(word, bytes, 8 - i << 3);
            }
        }

        // Signum 1 keeps the result non-negative even when the leading byte has its high bit set.
        return new BigInteger(1, bytes);
    }

    @Override
    public String getFieldName()
    {
        return "SecT571Field";
    }

    @Override
    public int getFieldSize()
    {
        return 571;
    }

    @Override
    public ECFieldElement add(ECFieldElement other)
    {
        long[] result = new long[9];

        SecT571Field.add(this.words, ((SecT571FieldElement)other).words, result);
        return new SecT571FieldElement(result);
    }

    @Override
    public ECFieldElement addOne()
    {
        long[] result = new long[9];

        // Adding one in characteristic 2 flips bit 0; the other eight words are copied unchanged.
        result[0] = this.words[0] ^ 1L;

        for (int i = 1; i < 9; ++i)
        {
            result[i] = this.words[i];
        }

        return new SecT571FieldElement(result);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement other)
    {
        return this.add(other);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement other)
    {
        long[] result = new long[9];

        SecT571Field.multiply(this.words, ((SecT571FieldElement)other).words, result);
        return new SecT571FieldElement(result);
    }

    @Override
    public ECFieldElement divide(ECFieldElement other)
    {
        // Division multiplies by the inverse, so dividing by zero fails inside invert.
        return this.multiply(other.invert());
    }

    @Override
    public ECFieldElement negate()
    {
        // In characteristic 2, every element is its own negative.
        return this;
    }

    @Override
    public ECFieldElement square()
    {
        long[] result = new long[9];

        SecT571Field.square(this.words, result);
        return new SecT571FieldElement(result);
    }

    @Override
    public ECFieldElement invert()
    {
        long[] result = new long[9];

        // Zero has no inverse, so it is rejected before the exponent chain runs.
        if (Nat576.isZero64(this.words))
        {
            Checks.illegalState();
            return null;
        }

        // For nonzero x, x^(2^571 - 1) = 1, so the power built below equals the inverse. t0, t1
        // and t2 hold intermediate powers that later steps read, so the order of the steps cannot
        // change.
        long[] t0 = new long[9];
        long[] t2 = new long[9];
        long[] t1 = new long[9];

        // Addition chain for x^(2^571 - 2)
        SecT571Field.square(this.words, t0);
        SecT571Field.square(t0, t1);
        SecT571Field.square(t1, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.squareN(t1, 2, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.multiply(t1, t0, t1);
        SecT571Field.squareN(t1, 5, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.squareN(t2, 5, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.squareN(t1, 15, t2);
        SecT571Field.multiply(t1, t2, t0);
        SecT571Field.squareN(t0, 30, t1);
        SecT571Field.squareN(t1, 30, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.squareN(t1, 60, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.squareN(t2, 60, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.squareN(t1, 180, t2);
        SecT571Field.multiply(t1, t2, t1);
        SecT571Field.squareN(t2, 180, t2);
        SecT571Field.multiply(t1, t2, t1);
        // Multiplying by the partial power saved in t0 earlier completes the exponent and writes
        // the inverse into result.
        SecT571Field.multiply(t1, t0, result);
        return new SecT571FieldElement(result);
    }

    @Override
    public ECFieldElement sqrt()
    {
        // A square root splits x into its even-indexed and odd-indexed bits, each packed to half
        // width: sqrt(x) = even + sqrtBasis × odd.
        long[] result = new long[9];

        long[] x = this.words;
        long[] evenBits = new long[9];
        long[] oddBits = new long[9];
        int pos = 0;

        for (int i = 0; i < 4; ++i)
        {
            // unshuffle moves a word's even bits to its low 32 bits and its odd bits to its high
            // 32. Two consecutive words therefore make one packed word of each half.
            long u0 = Interleave.unshuffle(x[pos++]);
            long u1 = Interleave.unshuffle(x[pos++]);

            evenBits[i] = u0 & 4294967295L | u1 << 32;
            oddBits[i] = u0 >>> 32 | u1 & -4294967296L;
        }

        // The ninth word supplies 32 bits to each half, filling word 4. Words 5 to 8 of both
        // halves stay zero.
        long last = Interleave.unshuffle(x[pos]);

        evenBits[4] = last & 4294967295L;
        oddBits[4] = last >>> 32;

        SecT571Field.multiply(oddBits, sqrtBasis, result);
        SecT571Field.add(result, evenBits, result);
        return new SecT571FieldElement(result);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        else if (!(other instanceof SecT571FieldElement))
        {
            return false;
        }
        else
        {
            SecT571FieldElement element = (SecT571FieldElement)other;
            long[] mine = this.words;
            long[] theirs = element.words;

            // All nine words must match; the check stops at the first difference, starting from
            // the top word.
            for (int i = 8; i >= 0; --i)
            {
                if (mine[i] != theirs[i])
                {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode()
    {
        // The hash covers all nine words, XORed with a fixed constant.
        return Arrays.hashCode(this.words, 0, 9) ^ 0x5724cc;
    }

    @Override
    public ECFieldElement multiplyMinusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y)
    {
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y)
    {
        long[] aw = this.words;
        long[] bw = ((SecT571FieldElement)b).words;
        long[] xw = ((SecT571FieldElement)x).words;
        long[] yw = ((SecT571FieldElement)y).words;
        // ext holds an unreduced product of up to 18 words. Both products are XORed into it, so
        // the sum a×b + x×y needs only one reduce.
        long[] ext = new long[18];

        SecT571Field.multiplyAddToExt(aw, bw, ext);
        SecT571Field.multiplyAddToExt(xw, yw, ext);

        long[] result = new long[9];

        SecT571Field.reduce(ext, result);
        return new SecT571FieldElement(result);
    }

    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement x, ECFieldElement y)
    {
        // Computes a^2 + x*y.
        long[] aw = this.words;
        long[] xw = ((SecT571FieldElement)x).words;
        long[] yw = ((SecT571FieldElement)y).words;
        // squareAddToExt writes a^2 into the zeroed squared buffer. addExt then copies it into ext
        // before x×y is added.
        long[] ext = new long[18];
        long[] squared = new long[18];

        SecT571Field.squareAddToExt(aw, squared);
        SecT571Field.addExt(ext, squared, ext);
        SecT571Field.multiplyAddToExt(xw, yw, ext);

        long[] result = new long[9];

        SecT571Field.reduce(ext, result);
        return new SecT571FieldElement(result);
    }

    @Override
    public ECFieldElement squarePow(int pow)
    {
        // A power below 1 means no squaring, so the element itself is returned. Otherwise squareN
        // squares pow times, giving x^(2^pow).
        if (pow < 1)
        {
            return this;
        }

        long[] result = new long[9];

        SecT571Field.squareN(this.words, pow, result);
        return new SecT571FieldElement(result);
    }

    @Override
    public int trace()
    {
        // The trace is the XOR of bit 0 of word 0 with bits 49 and 57 of word 8, so the result is
        // 0 or 1.
        long low = this.words[0];
        long high = this.words[8];

        return (int)(low ^ high >>> 49 ^ high >>> 57) & 1;
    }

    @Override
    public ECFieldElement halfTrace()
    {
        // For odd m, the half-trace is the sum of x^(4^k) for k = 0 to (m - 1) / 2. Starting from
        // x, each pass squares twice and XORs x back in, Horner style. The loop runs 285 times (i
        // = 1, 3, …, 569), so 286 terms are summed.
        long[] result = new long[9];
        long[] x = this.words;
        long[] ext = new long[18];

        result[0] = x[0];
        result[1] = x[1];
        result[2] = x[2];
        result[3] = x[3];
        result[4] = x[4];
        result[5] = x[5];
        result[6] = x[6];
        result[7] = x[7];
        result[8] = x[8];

        for (int i = 1; i < 571; i += 2)
        {
            SecT571Field.square(result, result);
            SecT571Field.square(result, result);

            for (int j = 0; j < 9; ++j)
            {
                result[j] ^= x[j];
            }
        }

        return new SecT571FieldElement(result);
    }

    @Override
    public boolean hasFastTrace()
    {
        // True because trace() reads only three fixed bits instead of summing repeated squarings.
        return true;
    }
}
