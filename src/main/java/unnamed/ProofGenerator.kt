/*
 * Computes the client side of an SRP exchange and a bcrypt-derived key passphrase. generateProofs
 * turns the password, salt, modulus and server ephemeral into the client ephemeral, the client
 * proof and the server proof to expect. The companion's helpers convert between little-endian byte
 * strings and BigIntegers and stretch data to 256 bytes with four SHA-512 digests. hashKeyPassword
 * shares only the bcrypt step. Each call draws a fresh secret exponent from the one SecureRandom.
 */
package unnamed

import org.bouncycastle.crypto.generators.OpenBSDBCrypt
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * The client half of Proton's SRP sign-in (auth versions 3 and 4) and the key-password hashing.
 * Numbers travel and are hashed as little-endian byte strings as long as the modulus; the hash is
 * SHA-512 of the data with 0, 1, 2 and 3 appended, the four digests joined.
 */
class ProofGenerator {

    /** What goes to auth (A and M1) and the server proof the answer must carry. */
    class Proofs(val clientEphemeral: ByteArray, val clientProof: ByteArray, val expectedServerProof: ByteArray)

    private val random = SecureRandom()

    /**
     * x = H(bcrypt(password, salt || "proton") || N), k = H(g || N), u = H(A || B),
     * S = (B - k g^x)^(a + u x), M1 = H(A || B || S), M2 = H(A || M1 || S).
     */
    fun generateProofs(password: CharArray, salt: ByteArray, modulus: ByteArray, serverEphemeral: ByteArray): Proofs {
        val length = modulus.size
        val n = toNumber(modulus)
        val b = toNumber(serverEphemeral)
        require(b.mod(n).signum() != 0) { "server ephemeral is zero modulo N" }
        /**
         * x hashes the whole bcrypt string as bytes followed by the little-endian modulus; x is
         * not reduced mod N and is used only as an exponent.
         */
        val x = toNumber(expandHash(bcrypt(password, salt + "proton".toByteArray()).toByteArray() + modulus))
        /**
         * g is padded to the modulus length before hashing, e.g. 2 with a 256-byte modulus is the
         * byte 2 followed by 255 zero bytes.
         */
        val k = toNumber(expandHash(toBytes(GENERATOR, length) + modulus)).mod(n)
        var a: BigInteger
        var clientEphemeral: BigInteger
        do {
            // The secret exponent has 8 bits fewer than the modulus, e.g. 2040 bits for a 256-byte
            // N; the loop draws again while g^a mod N is zero.
            a = BigInteger(length * 8 - 8, random)
            clientEphemeral = GENERATOR.modPow(a, n)
        } while (clientEphemeral.signum() == 0)
        val aBytes = toBytes(clientEphemeral, length)
        val bBytes = toBytes(b, length)
        val u = toNumber(expandHash(aBytes + bBytes))
        require(u.signum() != 0) { "scrambling parameter is zero" }
        /**
         * BigInteger.mod always returns a non-negative result, so a negative difference wraps into
         * 0..N-1.
         */
        val base = b.subtract(k.multiply(GENERATOR.modPow(x, n))).mod(n)
        val sharedSecret = toBytes(base.modPow(a.add(u.multiply(x)), n), length)
        val clientProof = expandHash(aBytes + bBytes + sharedSecret)
        /**
         * The server proof to expect hashes A, the client proof and S in that order, so it can
         * only be built after the client proof.
         */
        return Proofs(aBytes, clientProof, expandHash(aBytes + clientProof + sharedSecret))
    }

    /**
     * The passphrase of a user key: bcrypt of the password with the key's 16-byte salt, the last 31
     * characters of the hash (the part after the encoded salt).
     */
    fun hashKeyPassword(password: CharArray, keySalt: ByteArray): ByteArray {
        val hash = bcrypt(password, keySalt)
        // A bcrypt string is 60 characters, so the slice starts at index 29; those 31 characters
        // as ASCII bytes are the passphrase.
        return hash.substring(hash.length - 31).toByteArray(Charsets.US_ASCII)
    }

    /**
     * OpenBSDBCrypt needs exactly 16 salt bytes, so in generateProofs the salt plus the 6 bytes of
     * "proton" must total 16.
     */
    private fun bcrypt(password: CharArray, salt: ByteArray): String = OpenBSDBCrypt.generate("2y", password, salt, 10)

    private companion object {
        val GENERATOR: BigInteger = BigInteger.valueOf(2)

        fun expandHash(data: ByteArray): ByteArray {
            val out = ByteArray(4 * 64)
            for (i in 0 until 4) {
                val digest = MessageDigest.getInstance("SHA-512")
                digest.update(data)
                // Each round hashes the data again with one counter byte appended, 0 to 3, and its
                // 64-byte digest lands at offset i*64.
                digest.update(i.toByte())
                digest.digest().copyInto(out, i * 64)
            }
            return out
        }

        // Reversing makes the bytes big-endian, and signum 1 keeps the number positive, e.g.
        // [0x02, 0x01] becomes 0x0102 = 258.
        fun toNumber(littleEndian: ByteArray): BigInteger = BigInteger(1, littleEndian.reversedArray())

        fun toBytes(value: BigInteger, length: Int): ByteArray {
            // toByteArray can start with a zero sign byte; dropping leading zeros and reversing
            // gives little-endian, e.g. 258 at length 4 becomes [0x02, 0x01, 0, 0].
            val bigEndian = value.toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
            val out = ByteArray(length)
            for (i in bigEndian.indices) out[i] = bigEndian[bigEndian.size - 1 - i]
            return out
        }
    }
}
