package unnamed;

import java.math.BigInteger;

/**
 * Element of the binary field with 571-bit elements, held as 9 little-endian 64-bit words (576
 * bits). Bit i of the element is bit (i % 64) of words[i / 64], so only the low 59 bits of
 * words[8] are used.
 */
public final class SecT571FieldElement extends AbstractFieldElement
{
    public long[] words;
    
    public SecT571FieldElement()
    {
    }

    /**
     * Keeps the array without copying, so later writes to it change this element.
     */
    public SecT571FieldElement(long[] words)
    {
        this.words = words;
    }

    public SecT571FieldElement(BigInteger value)
    {
        // Rejects null, negative values and anything wider than 571 bits. toLongs then always gets
        // a value that fits in 9 words.
        if (value == null || value.signum() < 0 || value.bitLength() > 571)
        {
            Checks.invalidArgument("x value invalid for SecT571FieldElement");
            throw null;
        }

        this.words = BigIntConverter.toLongs(571, value);
    }

    @Override
    public boolean isZero()
    {
        return ComposeUtils.isZero(this.words);
    }

    @Override
    public boolean isOne()
    {
        // One is word 0 equal to 1 with all 8 higher words zero.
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
        // 72 bytes hold all 9 words big-endian. Word i goes to byte offset (8 - i) * 8. For
        // example, word 0 fills bytes 64..71 (least significant) and word 8 fills bytes 0..7. Zero
        // words are skipped because the array starts zeroed.
        byte[] bytes = new byte[72];

        for (int i = 0; i < 9; ++i)
        {
            long word = this.words[i];

            if (word != 0L)
            {
                LongByteWriter.putLong(word, bytes, 8 - i << 3);
            }
        }

        // Signum 1 keeps a set top bit from reading as negative.
        return new BigInteger(1, bytes);
    }

    @Override
    public int getFieldSize()
    {
        return 571;
    }

    @Override
    public FieldElement add(FieldElement other)
    {
        // Addition in characteristic 2 is a word-wise XOR, so subtract and add are the same and
        // negate returns this unchanged.
        long[] result = new long[9];

        CollectionHelper.add(this.words, ((SecT571FieldElement)other).words, result);
        return new SecT571FieldElement(result);
    }

    @Override
    public FieldElement addOne()
    {
        long[] result = new long[9];

        // Adding one only flips bit 0. The other 8 words are copied so this element is left
        // unchanged.
        result[0] = this.words[0] ^ 1L;

        for (int i = 1; i < 9; ++i)
        {
            result[i] = this.words[i];
        }

        return new SecT571FieldElement(result);
    }

    @Override
    public FieldElement subtract(FieldElement other)
    {
        return this.add(other);
    }

    @Override
    public FieldElement multiply(FieldElement other)
    {
        long[] result = new long[9];

        CollectionHelper.multiply(this.words, ((SecT571FieldElement)other).words, result);
        return new SecT571FieldElement(result);
    }

    @Override
    public FieldElement divide(FieldElement other)
    {
        return this.multiply(other.invert());
    }

    @Override
    public FieldElement negate()
    {
        return this;
    }

    @Override
    public FieldElement square()
    {
        long[] result = new long[9];

        CollectionHelper.square(this.words, result);
        return new SecT571FieldElement(result);
    }

    @Override
    public FieldElement invert()
    {
        // Zero has no inverse. invalidState is expected to throw, and the null return is only
        // reached if it doesn't.
        long[] result = new long[9];

        if (ComposeUtils.isZero(this.words))
        {
            Checks.invalidState();
            return null;
        }

        long[] t0 = new long[9];
        long[] t2 = new long[9];
        long[] t1 = new long[9];

        // Addition chain for x^(2^571 - 2)
        CollectionHelper.square(this.words, t0);
        CollectionHelper.square(t0, t1);
        CollectionHelper.square(t1, t2);
        CollectionHelper.multiply(t1, t2, t1);
        CollectionHelper.squareN(t1, t2, 2);
        CollectionHelper.multiply(t1, t2, t1);
        CollectionHelper.multiply(t1, t0, t1);
        CollectionHelper.squareN(t1, t2, 5);
        CollectionHelper.multiply(t1, t2, t1);
        CollectionHelper.squareN(t2, t2, 5);
        CollectionHelper.multiply(t1, t2, t1);
        CollectionHelper.squareN(t1, t2, 15);
        CollectionHelper.multiply(t1, t2, t0);
        CollectionHelper.squareN(t0, t1, 30);
        CollectionHelper.squareN(t1, t2, 30);
        CollectionHelper.multiply(t1, t2, t1);
        CollectionHelper.squareN(t1, t2, 60);
        CollectionHelper.multiply(t1, t2, t1);
        CollectionHelper.squareN(t2, t2, 60);
        CollectionHelper.multiply(t1, t2, t1);
        CollectionHelper.squareN(t1, t2, 180);
        CollectionHelper.multiply(t1, t2, t1);
        CollectionHelper.squareN(t2, t2, 180);
        CollectionHelper.multiply(t1, t2, t1);
        CollectionHelper.multiply(t1, t0, result);
        return new SecT571FieldElement(result);
    }

    @Override
    public FieldElement sqrt()
    {
        // Squaring is linear in this field, so the square root splits into sqrt(even part) plus
        // sqrt(z) times sqrt(odd part). Each half is read straight off the bits.
        long[] result = new long[9];

        long[] x = this.words;
        long[] evenBits = new long[9];
        long[] oddBits = new long[9];
        int pos = 0;

        for (int i = 0; i < 4; ++i)
        {
            // unshuffle puts a word's even-indexed bits in the low 32 bits and its odd-indexed
            // bits in the high 32. Each pair of words therefore yields one full word of even bits
            // and one of odd bits.
            long u0 = BigIntConverter.unshuffle(x[pos++]);
            long u1 = BigIntConverter.unshuffle(x[pos++]);

            evenBits[i] = u0 & 4294967295L | u1 << 32;
            oddBits[i] = u0 >>> 32 | u1 & -4294967296L;
        }

        // Word 8 has no partner, so its halves fill only the low 32 bits of word 4. After this
        // step, 4 pairs plus 1 leftover cover all 9 input words.
        long last = BigIntConverter.unshuffle(x[pos]);

        evenBits[4] = last & 4294967295L;
        oddBits[4] = last >>> 32;

        // The result is oddBits times sqrtBasis, plus evenBits.
        CollectionHelper.multiply(oddBits, CollectionHelper.sqrtBasis, result);
        CollectionHelper.add(result, evenBits, result);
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

            // The arrays are compared from the top word down. The result is the same in either
            // order.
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
        return ArrayHashing.hash(this.words, 9) ^ 0x5724cc;
    }

    @Override
    public FieldElement multiplyAdd(FieldElement b, FieldElement x, FieldElement y)
    {
        return multiplyAddReduced(b, x, y);
    }

    @Override
    public FieldElement multiplyAddReduced(FieldElement b, FieldElement x, FieldElement y)
    {
        // Computes a*b + x*y with a single reduction. Both products are accumulated unreduced into
        // an 18-word buffer.
        long[] aw = this.words;
        long[] bw = ((SecT571FieldElement)b).words;
        long[] xw = ((SecT571FieldElement)x).words;
        long[] yw = ((SecT571FieldElement)y).words;
        long[] ext = new long[18];

        CollectionHelper.multiplyAddToExt(aw, bw, ext);
        CollectionHelper.multiplyAddToExt(xw, yw, ext);

        long[] result = new long[9];

        CollectionHelper.reduce(ext, result);
        return new SecT571FieldElement(result);
    }

    @Override
    public FieldElement multiplyMinus(FieldElement x, FieldElement y)
    {
        // Computes a^2 + x*y. Minus equals plus here, so the name's subtraction is the same XOR.
        long[] aw = this.words;
        long[] xw = ((SecT571FieldElement)x).words;
        long[] yw = ((SecT571FieldElement)y).words;
        long[] ext = new long[18];
        long[] squared = new long[18];

        // ext starts all zero, so this add just copies the unreduced square into it.
        CollectionHelper.squareToExt(aw, squared);
        CollectionHelper.addExt(ext, squared, ext);
        CollectionHelper.multiplyAddToExt(xw, yw, ext);

        long[] result = new long[9];

        CollectionHelper.reduce(ext, result);
        return new SecT571FieldElement(result);
    }

    @Override
    public FieldElement squareN(int pow)
    {
        // A count below 1 returns this element itself, with no new array.
        if (pow < 1)
        {
            return this;
        }

        long[] result = new long[9];

        CollectionHelper.squareN(this.words, result, pow);
        return new SecT571FieldElement(result);
    }

    @Override
    public int trace()
    {
        // The trace depends only on bits 0, 561 and 569. 561 is word 8 bit 49 and 569 is word 8
        // bit 57, which the shifts bring down to bit 0.
        long low = this.words[0];
        long high = this.words[8];

        return (int)(low ^ high >>> 49 ^ high >>> 57) & 1;
    }

    @Override
    public FieldElement halfTrace()
    {
        long[] result = new long[9];
        long[] x = this.words;
        long[] ext = new long[18];

        // The input is copied first so the repeated squarings never write into this element's
        // words.
        result[0] = x[0];
        result[1] = x[1];
        result[2] = x[2];
        result[3] = x[3];
        result[4] = x[4];
        result[5] = x[5];
        result[6] = x[6];
        result[7] = x[7];
        result[8] = x[8];

        // The loop runs for i = 1, 3, ..., 569, which is 285 times. Each pass computes result^4 +
        // x, so the sum ends with x^(4^k) for k = 0..285.
        for (int i = 1; i < 571; i += 2)
        {
            CollectionHelper.squareToExt(result, ext);
            CollectionHelper.reduce(ext, result);
            CollectionHelper.squareToExt(result, ext);
            CollectionHelper.reduce(ext, result);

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
        return true;
    }
}
