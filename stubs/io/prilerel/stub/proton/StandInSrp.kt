// Stands in for the server half of Proton's SRP sign-in (auth version 4), for the stand-in server.
package io.prilerel.stub.proton

import org.bouncycastle.crypto.agreement.srp.SRP6StandardGroups
import org.bouncycastle.crypto.generators.OpenBSDBCrypt
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * SRP-6a over the 2048-bit group of RFC 5054 (g = 2), every number sent and hashed as 256
 * little-endian bytes, H = SHA-512(data || 0) || ... || SHA-512(data || 3) read little-endian:
 * x = H(bcrypt("$2y$10$", password, salt || "proton") || N), k = H(g || N), u = H(A || B),
 * client proof M1 = H(A || B || S), server proof M2 = H(A || M1 || S). Modulus is sent as plain
 * base64 of N (no signed message around it).
 */
object StandInSrp {
    const val LENGTH = 256

    val N: BigInteger = SRP6StandardGroups.rfc5054_2048.n
    val g: BigInteger = SRP6StandardGroups.rfc5054_2048.g

    private val random = SecureRandom()

    fun expandHash(data: ByteArray): ByteArray {
        val out = ByteArray(4 * 64)
        for (i in 0 until 4) {
            val digest = MessageDigest.getInstance("SHA-512")
            digest.update(data)
            digest.update(i.toByte())
            digest.digest().copyInto(out, i * 64)
        }
        return out
    }

    fun toBytes(value: BigInteger): ByteArray {
        val bigEndian = value.toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
        val out = ByteArray(LENGTH)
        for (i in bigEndian.indices) out[i] = bigEndian[bigEndian.size - 1 - i]
        return out
    }

    fun toNumber(littleEndian: ByteArray): BigInteger = BigInteger(1, littleEndian.reversedArray())

    fun hashPassword(password: CharArray, salt: ByteArray): BigInteger {
        val crypted = OpenBSDBCrypt.generate("2y", password, salt + "proton".toByteArray(), 10)
        return toNumber(expandHash(crypted.toByteArray() + toBytes(N)))
    }

    val k: BigInteger = toNumber(expandHash(toBytes(g) + toBytes(N))).mod(N)

    fun verifier(password: CharArray, salt: ByteArray): BigInteger = g.modPow(hashPassword(password, salt), N)

    fun randomSecret(): BigInteger = BigInteger(LENGTH * 8 - 8, random)

    /** B = k v + g^b. */
    fun serverEphemeral(verifier: BigInteger, b: BigInteger): BigInteger =
        k.multiply(verifier).add(g.modPow(b, N)).mod(N)

    /** The client proof this server expects, and the server proof it answers with; null for a bad A. */
    fun proofs(verifier: BigInteger, b: BigInteger, serverEphemeral: BigInteger, clientEphemeral: BigInteger): Pair<ByteArray, ByteArray>? {
        if (clientEphemeral.mod(N).signum() == 0) return null
        val a = toBytes(clientEphemeral)
        val bBytes = toBytes(serverEphemeral)
        val u = toNumber(expandHash(a + bBytes))
        if (u.signum() == 0) return null
        val s = toBytes(clientEphemeral.multiply(verifier.modPow(u, N)).mod(N).modPow(b, N))
        val clientProof = expandHash(a + bBytes + s)
        return Pair(clientProof, expandHash(a + clientProof + s))
    }
}
