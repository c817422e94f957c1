/*
 * Signs in through SrpLoginModel against ProtonStandInServer, whose test account holds an OpenPGP
 * key locked with a passphrase derived from the account password. setUp installs the key-store
 * replacement before the secret store opens, points the API config at the server through system
 * properties, and gives the model the same store the API client's holder reads, so each test can
 * read back what a sign-in saved. The tests cover a plain sign-in, a second factor, a second
 * password, human verification and a wrong password.
 */
package unnamed

import org.robolectric.RuntimeEnvironment
import android.net.Uri
import io.prilerel.core.proton.api.InMemorySession
import io.prilerel.core.proton.api.ProtonApiConfig
import io.prilerel.core.proton.api.retrofit.ProtonApiFactory
import io.prilerel.stub.keystore.AndroidKeyStoreStandIn
import io.prilerel.stub.proton.ProtonStandInServer
import kotlinx.coroutines.runBlocking
import org.bouncycastle.bcpg.ArmoredOutputStream
import org.bouncycastle.bcpg.HashAlgorithmTags
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags
import org.bouncycastle.crypto.generators.OpenBSDBCrypt
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters
import org.bouncycastle.openpgp.PGPKeyRingGenerator
import org.bouncycastle.openpgp.PGPSignature
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.SecureRandom
import java.util.Date

/** Sign-in as LoginScreenDependencies wires it: the model over the API client, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SrpLoginModelTest {
    private val server = ProtonStandInServer()
    /**
     * Each login below gets a copy, so whatever the model does with the array it is handed, this
     * one still holds the password for later steps.
     */
    private val password = "correct horse".toCharArray()
    private lateinit var account: ProtonStandInServer.Account
    private lateinit var armoredKey: String
    private lateinit var store: SecureTokenStore
    private lateinit var model: SrpLoginModel

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        account = server.addUser("ada", password)
        // 16 random bytes, registered with the key through addKey so the sign-in can rebuild the
        // same passphrase from the password.
        val keySalt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        // Proton's key passphrase: the bcrypt hash's last 31 characters.
        armoredKey = lockedKey(OpenBSDBCrypt.generate("2y", password, keySalt, 10).takeLast(31))
        account.addKey(armoredKey, keySalt)
        server.start()
        // Set before ProtonApiConfig is built below, so the client reaches this server.
        System.setProperty(ProtonApiConfig.BASE_URL_PROPERTY, server.baseUrl)
        System.setProperty(ProtonApiConfig.VERIFICATION_URL_PROPERTY, server.verificationUrl)
        store = SecretStoreFactory.openAuthStore(SecureTokenStore.Companion, RuntimeEnvironment.getApplication())
        val session = InMemorySession()
        // The solved verification token, read from the store.
        val api = ProtonApiFactory(ProtonApiConfig(), session, null, TaggedHolder(store, 5))
        // The model shares its store with the API client's holder and with the assertions below.
        model = SrpLoginModel(api.auth, api.users, ProofGenerator(), store, session, RedactingLogger("SrpLogin", LogSinks.DEFAULT))
    }

    @After
    fun tearDown() {
        System.clearProperty(ProtonApiConfig.BASE_URL_PROPERTY)
        System.clearProperty(ProtonApiConfig.VERIFICATION_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun signInStoresTokensAndAKeyPasswordThatOpensTheUserKey() {
        // The cast fails the test if login returns anything but LoginSuccess.
        val result = runBlocking { model.login("ada", password.copyOf()) } as LoginSuccess

        assertEquals("ada", result.secondary)
        assertEquals(result.primary, store.readString("uid"))
        assertNotNull(store.readString("access_token"))
        assertNotNull(store.readString("refresh_token"))
        // The stored key password is ASCII bytes; it must open the key built in setUp, so it
        // matches the bcrypt-derived passphrase.
        val keyPassword = String(store.readEncryptedBytes("key_password")!!, Charsets.US_ASCII)
        assertTrue(unlockPrivateKey(armoredKey, keyPassword.toCharArray()).decryptionKeys.isNotEmpty())
    }

    @Test
    fun twoFactorCodeCompletesTheSignIn() {
        // Once set, the server asks for this code after the password step.
        account.twoFactorCode = "123456"

        val first = runBlocking { model.login("ada", password.copyOf()) }
        assertEquals(SrpLoginModel.TWO_FACTOR_CODE, (first as LoginNeedsSecondFactor).secondary)
        // The same model keeps the pending sign-in between the two calls, so no password is passed
        // again.
        assertTrue(runBlocking { model.submitTwoFactorCode("123456") } is LoginSuccess)
        assertNotNull(store.readEncryptedBytes("key_password"))
    }

    @Test
    fun twoPasswordAccountOpensItsKeysWithTheSecondPassword() {
        // Mode 2 with the key locked by a passphrase derived from "mailbox", so the login password
        // alone cannot open it and the model asks for the second password.
        account.passwordMode = 2
        val keySalt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val mailboxKey = lockedKey(OpenBSDBCrypt.generate("2y", "mailbox".toCharArray(), keySalt, 10).takeLast(31))
        // Cleared first so the key from setUp, locked by the login password, is not left beside
        // the new one.
        account.keys.clear()
        account.addKey(mailboxKey, keySalt)

        val first = runBlocking { model.login("ada", password.copyOf()) }
        assertEquals(SrpLoginModel.SECOND_PASSWORD, (first as LoginNeedsSecondFactor).secondary)
        assertTrue(runBlocking { model.submitSecondPassword("mailbox".toCharArray()) } is LoginSuccess)
    }

    @Test
    fun humanVerificationNamesThePageAndTheSolvedTokenLetsTheRetryThrough() {
        server.requireHumanVerification()

        val asked = runBlocking { model.login("ada", password.copyOf()) } as LoginError
        assertEquals(SrpLoginModel.HUMAN_VERIFICATION_REQUIRED, asked.code)
        // The error's server field is a URL whose token parameter names the challenge to solve.
        val challenge = Uri.parse(asked.server).getQueryParameter("token")!!
        server.completeVerification(challenge)
        // Per the comment in setUp, the API client's holder reads the solved token from this
        // store; the retry below is expected to pass with it.
        VerificationLauncher(store, 1).invoke(challenge, "captcha")
        assertTrue(runBlocking { model.login("ada", password.copyOf()) } is LoginSuccess)
    }

    @Test
    fun wrongPasswordIsALoginErrorAndStoresNothing() {
        val result = runBlocking { model.login("ada", "wrong".toCharArray()) }

        assertEquals("auth_failed", (result as LoginError).code)
        // No uid or access token may be written when the proof fails.
        assertNull(store.readString("uid"))
        assertNull(store.readString("access_token"))
    }
}

/** An RSA key ring locked with the passphrase, armored as the users endpoint sends it. */
fun lockedKey(passphrase: String): String {
    val generator = RSAKeyPairGenerator()
    // Public exponent 65537, a 1024-bit modulus and certainty 12 for the prime tests.
    generator.init(RSAKeyGenerationParameters(BigInteger.valueOf(0x10001), SecureRandom(), 1024, 12))
    val pair = BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, generator.generateKeyPair(), Date())
    // The secret key's checksum calculator; BouncyCastle's key ring generator accepts only SHA-1
    // there.
    val sha1 = BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1)
    val ring = PGPKeyRingGenerator(
        PGPSignature.POSITIVE_CERTIFICATION, pair, "ada@example.org", sha1, null, null,
        BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_GENERAL, HashAlgorithmTags.SHA256),
        BcPBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256, sha1).build(passphrase.toCharArray()),
    )
    val out = ByteArrayOutputStream()
    // use closes the armor stream, which writes its trailer before out is read.
    ArmoredOutputStream(out).use { ring.generateSecretKeyRing().encode(it) }
    return out.toString("US-ASCII")
}
