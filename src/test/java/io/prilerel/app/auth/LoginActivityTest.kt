/*
 * Drives the login activity end to end against a local test API server. setUp registers a user
 * with a password-locked key and points the API and verification URLs at the server through system
 * properties; tearDown clears them again. Each test types into the activity's recorded node tree
 * through signIn. It then polls with settle, because the network calls finish on other threads and
 * the UI changes only when the main looper runs. The tests cover adding an account from settings,
 * cancelling, a wrong password, two-factor codes, a mailbox password and the human verification
 * detour.
 */
package io.prilerel.app.auth

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticatorResponse
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import io.prilerel.app.account.ProtonAccountAuthenticator
import io.prilerel.core.proton.api.ProtonApiConfig
import io.prilerel.stub.keystore.AndroidKeyStoreStandIn
import io.prilerel.stub.proton.ProtonStandInServer
import org.bouncycastle.crypto.generators.OpenBSDBCrypt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import unnamed.SecretStoreFactory
import unnamed.SecureTokenStore
import unnamed.VerificationLauncher
import unnamed.lockedKey
import java.security.SecureRandom

/** Sign-in on the login screen, typed into its recorded node tree, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val server = ProtonStandInServer()
    private val password = "correct horse".toCharArray()
    private lateinit var account: ProtonStandInServer.Account
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        account = server.addUser("ada", password)
        // A fresh 16-byte salt each run; OpenBSDBCrypt requires a salt of exactly 16 bytes.
        val keySalt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        // A bcrypt string ends in its 31-character hash, so takeLast(31) drops the version,
        // cost-10 and encoded-salt prefix. The key is locked with that hash, and addKey receives
        // the same raw salt.
        account.addKey(lockedKey(OpenBSDBCrypt.generate("2y", password, keySalt, 10).takeLast(31)), keySalt)
        server.start()
        // Set after start(), so the URLs the app reads point at the server that is now running.
        System.setProperty(ProtonApiConfig.BASE_URL_PROPERTY, server.baseUrl)
        System.setProperty(ProtonApiConfig.VERIFICATION_URL_PROPERTY, server.verificationUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty(ProtonApiConfig.BASE_URL_PROPERTY)
        System.clearProperty(ProtonApiConfig.VERIFICATION_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun addAccountFromSettingsSignsInRegistersTheAccountAndRequestsASync() {
        val results = ArrayList<Bundle>()
        // A real binder stub rather than null, because the activity reports through it and the
        // test collects each result Bundle.
        val response = AccountAuthenticatorResponse(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) {
                results.add(value)
            }

            override fun onRequestContinued() {}

            override fun onError(errorCode: Int, errorMessage: String?) {}
        })
        // The intent comes from the authenticator, so it carries the response exactly as the
        // account system would pass it to the login screen.
        val intent = ProtonAccountAuthenticator(app).addAccount(response, "io.prilerel.account", null, null, null)
            .getParcelable(AccountManager.KEY_INTENT, Intent::class.java)!!
        val activity = signIn(intent, "ada", "correct horse")

        // Everything checked below is read only after the activity has finished.
        settle { activity.isFinishing }
        val added = AccountManager.get(app).getAccountsByType("io.prilerel.account").single()
        assertEquals("ada", added.name)
        assertNotNull(AccountManager.get(app).getUserData(added, "proton_uid"))
        // syncRequests counts the requestSync calls Robolectric recorded for this account and the
        // contacts authority.
        assertTrue(ShadowContentResolver.getStatus(added, "com.android.contacts").syncRequests > 0)
        // Exactly one result reached the response, and it names the new account.
        assertEquals("ada", results.single().getString("authAccount"))
    }

    @Test
    fun leavingWithoutSigningInCancelsTheAddAccountRequest() {
        val errors = ArrayList<String>()
        val response = AccountAuthenticatorResponse(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) {}

            override fun onRequestContinued() {}

            override fun onError(errorCode: Int, errorMessage: String?) {
                errors.add("$errorCode $errorMessage")
            }
        })
        val intent = Intent(app, LoginActivity::class.java).putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        // finish() without a sign-in must report exactly one error; 4 is
        // AccountManager.ERROR_CODE_CANCELED.
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().finish()

        assertEquals(listOf("4 Login cancelled"), errors)
    }

    @Test
    fun wrongPasswordShowsTheScreensError() {
        val activity = signIn(Intent(app, LoginActivity::class.java), "ada", "wrong")

        // The error text is the only visible outcome, and the next line checks that no account was
        // created.
        settle { activity.composition.root.find("Sign-in failed. Please try again.") != null }
        assertTrue(AccountManager.get(app).getAccountsByType("io.prilerel.account").isEmpty())
    }

    @Test
    fun twoFactorCodeCompletesTheSignIn() {
        // With a code set, the server asks for a second factor after the password.
        account.twoFactorCode = "123456"
        val activity = signIn(Intent(app, LoginActivity::class.java), "ada", "correct horse")

        settle { activity.composition.root.find("Verify") != null }
        // A whole app code goes on by itself (the screen's auto-submit).
        activity.composition.root.find("Authentication code").input("123456")
        settle { activity.isFinishing }
        assertEquals(1, AccountManager.get(app).getAccountsByType("io.prilerel.account").size)
    }

    @Test
    fun aRejectedCodeShowsItsErrorAndAnotherCodeCanBeSent() {
        account.twoFactorCode = "123456"
        val activity = signIn(Intent(app, LoginActivity::class.java), "ada", "correct horse")
        // A lambda, not a saved node: the root is read again at each step because the screen
        // changes in between.
        val root = { activity.composition.root }

        settle { root().find("Verify") != null }
        root().find("Authentication code").input("654321")
        // The wrong code went in by itself and was rejected.
        settle { root().find("The code was not accepted. Check it and try again.") != null }
        // The screen submits by itself only once: the second code goes through the button.
        root().find("Authentication code").input("123456")
        root().find("Verify").click()
        settle { activity.isFinishing }
        assertEquals(1, AccountManager.get(app).getAccountsByType("io.prilerel.account").size)
    }

    @Test
    fun aSecondPasswordWithSpacesUnlocksTheKeys() {
        // The key stays locked with the login password, which is then also the mailbox password.
        account.passwordMode = 2
        val activity = signIn(Intent(app, LoginActivity::class.java), "ada", "correct horse")
        val root = { activity.composition.root }

        settle { root().find("Mailbox password") != null }
        // The typed value keeps its space, so this passes only if the mailbox field does not trim
        // input.
        root().find("Mailbox password").input("correct horse")
        root().find("Unlock").click()
        settle { activity.isFinishing }
        assertEquals(1, AccountManager.get(app).getAccountsByType("io.prilerel.account").size)
    }

    @Test
    fun humanVerificationOpensThePageAndTheSignInResumesAfterIt() {
        server.requireHumanVerification()
        val activity = signIn(Intent(app, LoginActivity::class.java), "ada", "correct horse")

        // peek leaves the started intent in place; the next line takes it.
        settle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        // What the verification page does once solved: the server accepts the token, the app keeps it.
        val challenge = Uri.parse(started.getStringExtra("io.prilerel.EXTRA_HV_URL")).getQueryParameter("token")!!
        // Marks the challenge as solved on the server side.
        server.completeVerification(challenge)
        // Opens the same auth store the app uses, so the sign-in that resumes can find the token.
        val store: SecureTokenStore = SecretStoreFactory.openAuthStore(SecureTokenStore.Companion, app)
        VerificationLauncher(store, 1).invoke(challenge, "captcha")
        // RESULT_OK resumes the sign-in, which must then finish with one account.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent())

        settle { activity.isFinishing }
        assertEquals(1, AccountManager.get(app).getAccountsByType("io.prilerel.account").size)
    }

    /**
     * Builds and fully starts the activity, fills both fields by label and presses the button. It
     * returns at once while the requests are still running, so each caller waits with settle on
     * its own condition.
     */
    private fun signIn(intent: Intent, username: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val root = { activity.composition.root }
        root().find("Username").input(username)
        root().find("Password").input(password)
        root().find("Sign in").click()
        return activity
    }

    /** Runs the main looper until done() holds: the sign-in's requests run on other threads. */
    private fun settle(done: () -> Boolean) {
        // Up to 300 rounds with a 20 ms sleep, about 6 s in all. Each round runs posted
        // main-thread work, then checks the condition.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // Throwing here makes a condition that is never met fail at this point, instead of
        // surfacing later in an unrelated assertion.
        throw AssertionError("not reached")
    }
}
