/*
 * Runs a sign-in as a chain of suspend calls that share this object's fields. login ends in a
 * request for a two-factor code, a request for a second password, or key derivation;
 * submitTwoFactorCode and submitSecondPassword continue from there, and retryKeyDerivation repeats
 * the last step. The later calls need the session UID that login stored, and they read the
 * password, username and password mode that login kept. Every public step runs inside tracked, so
 * cancelJobs can stop whichever step is in flight.
 */
package unnamed

import io.prilerel.core.proton.api.InMemorySession
import io.prilerel.core.proton.api.auth.AuthInfoRequest
import io.prilerel.core.proton.api.auth.AuthRequest
import io.prilerel.core.proton.api.auth.ProtonAuthApi
import io.prilerel.core.proton.api.auth.TwoFactorRequest
import io.prilerel.core.proton.api.http.HumanVerificationRequiredException
import io.prilerel.core.proton.api.users.ProtonUsersApi
import kotlinx.coroutines.Job
import retrofit2.HttpException
import java.io.IOException
import java.security.MessageDigest
import java.util.Base64
import kotlin.coroutines.coroutineContext

/**
 * Signs in with SRP, checks the server's proof, takes the second factor and the second password
 * when the account has them, and derives the key password from the password and the primary user
 * key's salt. UID and tokens are stored once the server accepted the proof; the key password once
 * it opened the primary user key.
 */
class SrpLoginModel(
    val authApi: ProtonAuthApi,
    val usersApi: ProtonUsersApi,
    val proofGenerator: ProofGenerator,
    @JvmField val prefs: SecureTokenStore,
    val session: InMemorySession,
    val logger: Logger,
) {
    /**
     * The password the keys are derived from, kept between steps; clearing it (on success, and in
     * abort, ActionDispatcher 22) wipes the characters first.
     */
    @JvmField val pending = object : ArrayList<CharArray>() {
        // Each kept array is overwritten with zero characters before it is dropped, so the arrays
        // this list held no longer contain the password after clear().
        override fun clear() {
            for (chars in this) chars.fill('\u0000')
            super.clear()
        }
    }

    /** Set once the sign-in completed, so a later abort (ActionDispatcher 22) keeps what it stored. */
    @Volatile
    @JvmField var sessionInvalid = false

    /**
     * Jobs of the steps now running; every access synchronizes on the set itself.
     */
    private val jobs = HashSet<Job>()
    private var username = ""
    /**
     * Taken from the auth response. A value of 2 makes afterSecondFactor ask for a second
     * password; it stays 1 until login sets it.
     */
    private var passwordMode = 1
    /**
     * Makes a human-verification demand during the key fetch produce at most one request per
     * login.
     */
    private var keyVerificationAsked = false

    suspend fun login(username: String, password: CharArray): LoginResult = tracked {
        this.username = username
        keyVerificationAsked = false
        val info = try {
            authApi.info(AuthInfoRequest(username))
        } catch (e: HumanVerificationRequiredException) {
            return@tracked verificationNeeded(e)
        } catch (e: HttpException) {
            return@tracked LoginError("auth_failed")
        } catch (e: IOException) {
            return@tracked LoginError("network")
        }
        // Versions below 3 are refused before any proof is computed; for example, version 2 gives
        // auth_version_unsupported.
        if (info.version < 3) {
            logger.log(LogLevel.WARN, null, DispatchThunk(info, 24))
            return@tracked LoginError("auth_version_unsupported")
        }
        val decoder = Base64.getDecoder()
        // The Base64 decoding happens inside this try, so a malformed salt, modulus or ephemeral
        // also ends as srp_failed, because IllegalArgumentException is a RuntimeException.
        val proofs = try {
            proofGenerator.generateProofs(password, decoder.decode(info.salt), decoder.decode(info.modulus), decoder.decode(info.serverEphemeral))
        } catch (e: RuntimeException) {
            logger.log(LogLevel.ERROR, e, StatusMessageProvider(26))
            return@tracked LoginError("srp_failed")
        }
        val encoder = Base64.getEncoder()
        val auth = try {
            authApi.auth(AuthRequest(username, encoder.encodeToString(proofs.clientEphemeral), encoder.encodeToString(proofs.clientProof), info.srpSession))
        } catch (e: HumanVerificationRequiredException) {
            logger.log(LogLevel.WARN, null, StatusMessageProvider(27))
            return@tracked verificationNeeded(e)
        } catch (e: HttpException) {
            return@tracked LoginError("auth_failed")
        } catch (e: IOException) {
            return@tracked LoginError("network")
        }
        val serverProof = try {
            decoder.decode(auth.serverProof)
        } catch (e: IllegalArgumentException) {
            logger.log(LogLevel.ERROR, e, StatusMessageProvider(28))
            return@tracked LoginError("server_proof_invalid")
        }
        // Only a server proof equal byte for byte to the expected one lets the sign-in go on. A
        // proof that differs in length or content stores nothing.
        if (!MessageDigest.isEqual(serverProof, proofs.expectedServerProof)) {
            logger.log(LogLevel.ERROR, null, StatusMessageProvider(29))
            return@tracked LoginError("server_proof_invalid")
        }
        session.update(auth.uid, auth.accessToken)
        prefs.putString("uid", auth.uid)
        prefs.saveTokens(auth.accessToken, auth.refreshToken)
        // Clearing first keeps at most one password in the list, so deriveKeys' lastOrNull finds
        // this one. The copy lets the caller wipe its own array.
        pending.clear()
        pending.add(password.copyOf())
        passwordMode = auth.passwordMode
        // 2FA Enabled: bit 1 is TOTP (a recovery code goes the same way); FIDO2 alone is not offered.
        if (auth.twoFactor.enabled and 1 != 0) {
            // For example, enabled = 3 gives 3 and 1 = 1, so a code is asked for; enabled = 2
            // gives 2 and 1 = 0, so the flow goes straight on to afterSecondFactor.
            LoginNeedsSecondFactor(username, TWO_FACTOR_CODE)
        } else {
            afterSecondFactor()
        }
    }

    suspend fun submitTwoFactorCode(code: String): LoginResult = tracked {
        if (session.uid == null) return@tracked LoginError("no_session")
        val response = try {
            authApi.twoFactor(TwoFactorRequest(code))
        } catch (e: HumanVerificationRequiredException) {
            return@tracked verificationNeeded(e)
        } catch (e: HttpException) {
            return@tracked LoginError("two_factor_rejected")
        } catch (e: IOException) {
            return@tracked LoginError("network")
        }
        // The request itself went through, but any code other than 1000 is reported as a
        // two-factor failure rather than an error.
        if (response.code != 1000) {
            logger.log(LogLevel.WARN, null, DispatchThunk(response, 23))
            return@tracked LoginFailure("two_factor_failed", FailureKind.TWO_FACTOR)
        }
        afterSecondFactor()
    }

    /** Two-password accounts: the keys open with this mailbox password, not the login one. */
    suspend fun submitSecondPassword(password: CharArray): LoginResult = tracked {
        if (session.uid == null) return@tracked LoginError("no_session")
        // Replaces the login password, so deriveKeys hashes this mailbox password with the key
        // salt.
        pending.clear()
        pending.add(password.copyOf())
        deriveKeys()
    }

    suspend fun retryKeyDerivation(): LoginResult = tracked {
        if (session.uid == null) return@tracked LoginError("no_session")
        deriveKeys()
    }

    fun cancelJobs() {
        // The set is copied under the lock and the jobs are cancelled outside it, so a step's
        // finally block in tracked can remove its job while the cancelling runs.
        val running = synchronized(jobs) { jobs.toList() }
        for (job in running) job.cancel()
    }

    private suspend fun afterSecondFactor(): LoginResult =
        if (passwordMode == 2) LoginNeedsSecondFactor(username, SECOND_PASSWORD) else deriveKeys()

    private suspend fun deriveKeys(): LoginResult {
        // The list is empty after a success or an abort, so a retry then returns LoginUnexpected.
        // After a failed unlock the password is still kept, which lets retryKeyDerivation try
        // again.
        val password = pending.lastOrNull() ?: return LoginUnexpected
        val primaryKey: io.prilerel.core.proton.api.users.UserKeyDto
        val salt: String?
        try {
            // Only a key marked both primary and active is used; if there is none, this step
            // fails.
            primaryKey = usersApi.getUser().user.keys.firstOrNull { it.primary == 1 && it.active == 1 }
                ?: return LoginFailure("key_unlock_failed", FailureKind.KEY_DERIVATION)
            // The salt is matched by the primary key's ID. If no entry matches, salt stays null
            // and is reported below as key_salt_missing.
            salt = usersApi.getKeySalts().keySalts.firstOrNull { it.id == primaryKey.id }?.keySalt
        } catch (e: HumanVerificationRequiredException) {
            // A second verification demand during the key fetch ends the sign-in instead of asking
            // again.
            if (keyVerificationAsked) {
                logger.log(LogLevel.ERROR, null, StatusMessageProvider(25))
                return LoginFailure("verification_rejected", FailureKind.KEY_DERIVATION)
            }
            keyVerificationAsked = true
            return verificationNeeded(e)
        } catch (e: HttpException) {
            return LoginError("key_fetch_failed")
        } catch (e: IOException) {
            return LoginError("network")
        }
        if (salt == null) return LoginFailure("key_salt_missing", FailureKind.KEY_DERIVATION)
        // The hash is raw bytes. The next step reads them as US-ASCII text to form the passphrase,
        // and the same bytes are the ones stored.
        val keyPassword = proofGenerator.hashKeyPassword(password, Base64.getDecoder().decode(salt))
        try {
            // Unlocking the primary key is what shows the password was right; nothing is stored
            // until it succeeds.
            unlockPrivateKey(primaryKey.privateKey, String(keyPassword, Charsets.US_ASCII).toCharArray())
        } catch (e: KeyDecryptionException) {
            val failure = KeyUnlockException("KEY_UNLOCK_FAILED", e)
            logger.log(LogLevel.ERROR, failure, DispatchThunk(failure, 25))
            return LoginFailure("key_unlock_failed", FailureKind.KEY_DERIVATION)
        }
        // The key password is stored before its bytes are zeroed. After that the password list is
        // wiped and sessionInvalid is set, so a later abort keeps these values.
        prefs.saveBytes("key_password", keyPassword)
        keyPassword.fill(0)
        pending.clear()
        sessionInvalid = true
        return LoginSuccess(session.uid!!, username)
    }

    private fun verificationNeeded(e: HumanVerificationRequiredException): LoginResult =
        LoginError(HUMAN_VERIFICATION_REQUIRED, e.verificationUrl)

    private suspend fun tracked(block: suspend () -> LoginResult): LoginResult {
        // Registers the caller's Job, if the coroutine has one, so cancelJobs can cancel this
        // step; without a Job the step runs untracked.
        val job = coroutineContext[Job]
        if (job != null) synchronized(jobs) { jobs.add(job) }
        try {
            return block()
        } finally {
            if (job != null) synchronized(jobs) { jobs.remove(job) }
        }
    }

    companion object {
        const val TWO_FACTOR_CODE = "two_factor_code"
        const val SECOND_PASSWORD = "second_password"
        const val HUMAN_VERIFICATION_REQUIRED = "human_verification_required"
    }
}
