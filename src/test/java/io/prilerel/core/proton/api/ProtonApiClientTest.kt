/*
 * Exercises the Retrofit client that ProtonApiFactory builds against ProtonStandInServer, whose
 * URLs reach ProtonApiConfig through system properties set in setUp. signedIn opens a server
 * session and wraps its uid and access token in an InMemorySession, optionally with refresh and
 * human-verification hooks. failure catches the exception type a test expects. The tests cover
 * data calls, an SRP sign-in with a second factor, human verification, token refresh, the
 * exception each kind of server error maps to, throttling retries and paging. server.requests
 * records every request, so several tests count paths to see retries.
 */
package io.prilerel.core.proton.api

import io.prilerel.core.proton.api.auth.AuthInfoRequest
import io.prilerel.core.proton.api.auth.AuthRequest
import io.prilerel.core.proton.api.auth.TwoFactorRequest
import io.prilerel.core.proton.api.contacts.BulkDeleteRequest
import io.prilerel.core.proton.api.contacts.ContactCardBundle
import io.prilerel.core.proton.api.contacts.ContactCardDto
import io.prilerel.core.proton.api.contacts.ContactsMetadataPager
import io.prilerel.core.proton.api.contacts.CreateContactsRequest
import io.prilerel.core.proton.api.contacts.LabelContactEmailsRequest
import io.prilerel.core.proton.api.contacts.UpdateContactRequest
import io.prilerel.core.proton.api.http.AppVersionRejectedException
import io.prilerel.core.proton.api.http.HumanVerificationRequiredException
import io.prilerel.core.proton.api.http.HumanVerificationTokenSource
import io.prilerel.core.proton.api.http.ProtonApiException
import io.prilerel.core.proton.api.http.SessionRevokedException
import io.prilerel.core.proton.api.labels.LabelType
import io.prilerel.core.proton.api.retrofit.ProtonApiFactory
import io.prilerel.stub.proton.ProtonStandInServer
import io.prilerel.stub.proton.StandInSrp
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import java.util.Base64

/** The client as the app builds it (ProtonApiFactory over ProtonApiConfig), against the stand-in server. */
class ProtonApiClientTest {
    private val server = ProtonStandInServer()
    /**
     * Set in setUp; its id is what getUser must return.
     */
    private lateinit var account: ProtonStandInServer.Account
    /**
     * The last session signedIn opened; the refresh tests read its refresh token.
     */
    private lateinit var opened: ProtonStandInServer.Session

    @Before
    fun setUp() {
        account = server.addUser("ada", "correct horse".toCharArray())
        server.start()
        System.setProperty(ProtonApiConfig.BASE_URL_PROPERTY, server.baseUrl)
        // The human-verification test expects verification URLs to start with this address.
        System.setProperty(ProtonApiConfig.VERIFICATION_URL_PROPERTY, server.verificationUrl)
    }

    @After
    fun tearDown() {
        // Both properties are cleared so they do not leak into other test classes.
        System.clearProperty(ProtonApiConfig.BASE_URL_PROPERTY)
        System.clearProperty(ProtonApiConfig.VERIFICATION_URL_PROPERTY)
        server.stop()
    }

    /** As the app makes it: the stand-in comes in through the settings. */
    private fun config() = ProtonApiConfig()

    private fun signedIn(
        refresh: ((InMemorySession) -> ProtonApiFactory.RefreshConfig)? = null,
        tokens: HumanVerificationTokenSource? = null,
    ): ProtonApiFactory {
        // A fresh server session on each call, so every client starts with valid tokens.
        opened = server.openSession("ada")
        val session = InMemorySession(opened.uid, opened.accessToken)
        // The refresh hook is built on the same session the factory uses, so refreshed tokens land
        // where the client reads them.
        return ProtonApiFactory(config(), session, refresh?.invoke(session), tokens)
    }

    /**
     * Type 2 card text for the given name and email; the UID defaults from the name, so different
     * names never share a UID.
     */
    private fun card(name: String, email: String, uid: String = "uid-$name") = ContactCardDto(
        2, "BEGIN:VCARD\r\nVERSION:4.0\r\nFN:$name\r\nUID:$uid\r\nitem1.EMAIL;TYPE=home;PREF=1:$email\r\nEND:VCARD", "signature",
    )

    /**
     * block is not suspending, so callers wrap the call in runBlocking; a throwable of another
     * type is rethrown unchanged.
     */
    private inline fun <reified T : Throwable> failure(block: () -> Unit): T {
        try {
            block()
        } catch (e: Throwable) {
            if (e is T) return e
            throw e
        }
        fail("expected " + T::class.java.simpleName)
        // fail already throws; this throw ends the function in Nothing, so it type-checks as
        // returning T.
        throw AssertionError()
    }

    @Test
    fun apisFetchAndChangeDataOnTheServer() = runBlocking {
        // Only the salt's length is checked below, not its bytes.
        account.addKey("armored user key", ByteArray(16))
        val friends = account.addLabel("Friends")
        val api = signedIn()

        assertEquals(1, api.users.getUser().user.keys.single().primary)
        assertEquals(16, Base64.getDecoder().decode(api.users.getKeySalts().keySalts.single().keySalt).size)
        assertEquals("Friends", api.labels.listLabels(LabelType.CONTACT_GROUP).labels.single().name)

        val created = api.contacts.createContacts(
            CreateContactsRequest(listOf(ContactCardBundle(listOf(card("Ada", "ada@example.org"), ContactCardDto(3, "armored", "sig"))))),
        ).responses.single().response
        // Each created contact gets its own reply with a code, and this server returns 1000 for
        // it.
        assertEquals(1000, created.code)
        val id = created.contact!!.id
        val email = api.contacts.getContact(id).contact.contactEmails.single()
        assertEquals("ada@example.org", email.email)

        val labelled = api.contacts.labelContactEmails(LabelContactEmailsRequest(friends, listOf(email.id)))
        assertEquals(1000, labelled.responses.single().response.code)
        // The update replaces the cards, so the listed name follows the new FN.
        api.contacts.updateContact(id, UpdateContactRequest(listOf(card("Ada Lovelace", "ada@example.org"))))
        // metadata() is a flow; toList collects every page.
        val listed = ContactsMetadataPager(api.contacts).metadata().toList().single()
        assertEquals("Ada Lovelace", listed.name)
        // Labelling Ada's email puts the label id in the contact's labelIds.
        assertEquals(listOf(friends), listed.labelIds)

        assertEquals(1000, api.contacts.deleteContacts(BulkDeleteRequest(listOf(id))).responses.single().response!!.code)
        assertTrue(ContactsMetadataPager(api.contacts).metadata().toList().isEmpty())
    }

    @Test
    fun signInRunsTheSrpExchangeAndTheSecondFactor() = runBlocking {
        // Turns on the second factor for ada with this code.
        account.twoFactorCode = "123456"
        val session = InMemorySession()
        // The session starts with no tokens and is filled in after auth below.
        val api = ProtonApiFactory(config(), session, null, null)
        val info = api.auth.info(AuthInfoRequest("ada"))
        // A plain SRP-6a client with the stand-in's parameters (StandInSrp).
        val decoder = Base64.getDecoder()
        // The info reply gives the modulus N, the server ephemeral B and the salt for x, all in
        // base64.
        val n = StandInSrp.toNumber(decoder.decode(info.modulus))
        val b = StandInSrp.toNumber(decoder.decode(info.serverEphemeral))
        val x = StandInSrp.hashPassword("correct horse".toCharArray(), decoder.decode(info.salt))
        val secret = StandInSrp.randomSecret()
        // A = g^a mod N, from a fresh random secret a.
        val a = StandInSrp.g.modPow(secret, n)
        // u = H(A | B).
        val u = StandInSrp.toNumber(StandInSrp.expandHash(StandInSrp.toBytes(a) + StandInSrp.toBytes(b)))
        // S = (B - k·g^x mod N)^(a + u·x) mod N, the client side of SRP-6a.
        val s = b.subtract(StandInSrp.k.multiply(StandInSrp.g.modPow(x, n))).mod(n).modPow(secret.add(u.multiply(x)), n)
        // Client proof M1 = H(A | B | S).
        val proof = StandInSrp.expandHash(StandInSrp.toBytes(a) + StandInSrp.toBytes(b) + StandInSrp.toBytes(s))
        val encoder = Base64.getEncoder()
        val auth = api.auth.auth(AuthRequest("ada", encoder.encodeToString(StandInSrp.toBytes(a)), encoder.encodeToString(proof), info.srpSession))
        // The server's proof must equal H(A | M1 | S), so a wrong S on either side fails here.
        assertArrayEquals(StandInSrp.expandHash(StandInSrp.toBytes(a) + proof + StandInSrp.toBytes(s)), decoder.decode(auth.serverProof))
        assertEquals(1, auth.twoFactor.enabled)

        // The second-factor call needs the new tokens, so the session is updated first.
        session.update(auth.uid, auth.accessToken)
        assertEquals(1000, api.auth.twoFactor(TwoFactorRequest("123456")).code)
        assertEquals(account.id, api.users.getUser().user.id)
    }

    @Test
    fun humanVerificationReachesTheCallerAndTheSolvedTokenIsSent() = runBlocking {
        // Holds the solved token; clear() drops it, which the test checks at the end.
        val tokens = object : HumanVerificationTokenSource {
            var token: String? = null
            override fun token() = token
            override fun tokenType() = "captcha"
            override fun clear() {
                token = null
            }
        }
        val api = signedIn(tokens = tokens)
        // From here on, the server demands verification.
        server.requireHumanVerification()

        val required = failure<HumanVerificationRequiredException> { runBlocking { api.users.getUser() } }
        assertEquals(9001, required.protonCode)
        assertTrue(required.verificationUrl!!.startsWith(server.verificationUrl))
        // The challenge is the token query parameter of the verification URL.
        val challenge = required.verificationUrl!!.toHttpUrl().queryParameter("token")!!
        // Marks the challenge solved on the server before the client sends it.
        server.completeVerification(challenge)
        tokens.token = challenge

        assertEquals(account.id, api.users.getUser().user.id)
        // The solved token goes out in the x-pm-human-verification-token header.
        assertEquals(challenge, server.requests.last().headers["x-pm-human-verification-token"])
        server.requireHumanVerification()
        failure<HumanVerificationRequiredException> { runBlocking { api.users.getUser() } }
        // Asked again with it, the token is spent.
        assertNull(tokens.token)
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRepeated() = runBlocking {
        var saved: Pair<String, String>? = null
        // The hook returns the opened session's refresh token and records the pair the client
        // saves after refreshing.
        val api = signedIn(refresh = { session ->
            ProtonApiFactory.RefreshConfig(session, { opened.refreshToken }, { access, refresh -> saved = access to refresh })
        })
        val refreshToken = opened.refreshToken
        server.expireAccessTokens()

        assertEquals(account.id, api.users.getUser().user.id)
        assertEquals(api.session.accessToken, saved!!.first)
        // The server hands out a new refresh token on refresh.
        assertTrue(saved!!.second != refreshToken)
        // The failed call, the refresh and the repeated call, in that order.
        assertEquals(listOf("core/v4/users", "auth/v4/refresh", "core/v4/users"), server.requests.map { it.path }.takeLast(3))
    }

    @Test
    fun refusedRefreshRevokesTheSession() = runBlocking {
        // The hook offers the wrong refresh token, so the refresh itself is refused.
        val api = signedIn(refresh = { session -> ProtonApiFactory.RefreshConfig(session, { "not the refresh token" }, { _, _ -> }) })
        server.expireAccessTokens()

        // The exception keeps the refused refresh's HTTP status, 422.
        assertEquals(422, failure<SessionRevokedException> { runBlocking { api.users.getUser() } }.httpStatus)
    }

    @Test
    fun rejectedAppVersionReachesTheCaller() = runBlocking {
        val api = signedIn()
        server.rejectAppVersion = true

        assertEquals(5003, failure<AppVersionRejectedException> { runBlocking { api.users.getUser() } }.protonCode)
    }

    @Test
    fun errorCodeInASuccessfulReplyIsAProtonApiException() = runBlocking {
        val api = signedIn()
        // HTTP 200 with code 2001 in the body.
        server.failNext(200, 2001, "Invalid input")

        assertEquals(2001, failure<ProtonApiException> { runBlocking { api.users.getUser() } }.protonCode)
    }

    @Test
    fun httpErrorKeepsItsStatus() = runBlocking {
        val api = signedIn()

        // An unknown contact id gives a plain Retrofit HttpException with status 422.
        assertEquals(422, failure<HttpException> { runBlocking { api.contacts.getContact("missing") } }.code())
    }

    @Test
    fun throttledRequestIsRetried() = runBlocking {
        val api = signedIn()
        // A single 429 with Retry-After 0, so the retry runs without waiting.
        server.failNext(429, 2028, "Too many requests", retryAfterSeconds = 0)

        assertEquals(account.id, api.users.getUser().user.id)
        // Two requests to the path: the throttled one and the retry.
        assertEquals(2, server.requests.count { it.path == "core/v4/users" })
    }

    @Test
    fun pagerFetchesFurtherPagesOnlyWhenCollected() = runBlocking {
        val api = signedIn()
        // 0..PAGE_SIZE makes PAGE_SIZE + 1 contacts, one more than a page holds, so a full listing
        // needs two pages.
        val bundles = (0..ContactsMetadataPager.PAGE_SIZE).map { ContactCardBundle(listOf(card("n$it", "n$it@example.org"))) }
        api.contacts.createContacts(CreateContactsRequest(bundles))
        val pager = ContactsMetadataPager(api.contacts)

        // firstOrNull stops collecting after the first item, so only the first page is fetched.
        assertEquals("n0", pager.metadata().firstOrNull()!!.name)
        assertEquals(1, server.requests.count { it.path == "contacts/v4/contacts" && it.method == "GET" })
        assertEquals(ContactsMetadataPager.PAGE_SIZE + 1, pager.metadata().toList().size)
        // The full listing starts again from the first page and fetches two pages, making three
        // GETs in all.
        assertEquals(3, server.requests.count { it.path == "contacts/v4/contacts" && it.method == "GET" })
    }
}
