// Stands in for BouncyCastle's point precomputation plumbing as the merged ComponentAdapter copies
// it: PreCompCallback (Handler.transform = precompute), PreCompInfo (Node), EndoPreCompInfo
// (ComposedNode: the endomorphism's owner and mapped point), FixedPointPreCompInfo (CacheEntry),
// GLVTypeBParameters (GlvParams: beta as scalar) and ScalarSplitParameters (GlvBasis). BC keeps
// their fields private behind accessors; these have the public fields the copied code reads.
package unnamed

import java.math.BigInteger
import org.bouncycastle.math.ec.ECLookupTable
import org.bouncycastle.math.ec.ECPoint

interface Node

interface Handler {
    fun transform(node: Node?): Node
}

class ComposedNode : Node {
    @JvmField var owner: Any? = null
    @JvmField var value: ECPoint? = null
}

class CacheEntry : Node {
    @JvmField var lookupTable: ECLookupTable? = null
    @JvmField var offset: ECPoint? = null
    @JvmField var width: Int = -1
}

class GlvBasis(
    @JvmField val bits: Short,
    @JvmField val g1: BigInteger,
    @JvmField val g2: BigInteger,
    @JvmField val v1a: BigInteger,
    @JvmField val v1b: BigInteger,
    @JvmField val v2a: BigInteger,
    @JvmField val v2b: BigInteger,
)

class GlvParams(@JvmField val scalar: BigInteger, @JvmField val basis: GlvBasis)

object BigIntMath {
    /** BC's EndoUtil.calculateB: k * g / 2^bits, rounded to nearest, with g's sign. */
    @JvmStatic
    fun scaleRounded(bits: Int, k: BigInteger, g: BigInteger): BigInteger {
        var b = k.multiply(g.abs())
        val roundUp = b.testBit(bits - 1)
        b = b.shiftRight(bits)
        if (roundUp) {
            b = b.add(BigInteger.ONE)
        }
        return if (g.signum() < 0) b.negate() else b
    }

    /** Compose's PointerId equality (ids are plain longs). */
    @JvmStatic
    fun idEquals(first: Long, second: Long): Boolean = first == second
}
