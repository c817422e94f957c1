// Stands in for Proton's API server, which can't be had here: a small working server on 127.0.0.1
// (JDK HttpServer) holding users, keys, key salts, addresses, labels and contacts in memory and
// answering every endpoint the app's client calls, with Proton's error replies reachable.
package io.prilerel.stub.proton

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import ezvcard.Ezvcard
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.math.BigInteger
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

/**
 * Seed it with [addUser] (and the account's keys, addresses, labels), [start] it, and point
 * ProtonApiConfig's base URL at [baseUrl]. Error replies: [requireHumanVerification] (9001 until a
 * solved token comes back), [rejectAppVersion] (5003), [expireAccessTokens] (401, then refresh),
 * a bad refresh token (10013), [failNext] (any status and Code once). A missing contact is HTTP 422
 * with Code 2061; a duplicate vCard UID on create is Code 2500 in that contact's Response.
 */
class ProtonStandInServer {

    class Key(val id: String, val privateKey: String, val primary: Boolean, val active: Boolean, val keySalt: ByteArray?)

    class AddressKey(
        val id: String, val privateKey: String, val primary: Boolean, val active: Boolean,
        val token: String?, val signature: String?,
    )

    class Address(val id: String, val email: String) {
        val keys = mutableListOf<AddressKey>()

        fun addKey(privateKey: String, token: String? = null, signature: String? = null, primary: Boolean = true, active: Boolean = true): String =
            newId().also { keys.add(AddressKey(it, privateKey, primary, active, token, signature)) }
    }

    class Label(val id: String, val name: String, val color: String, val type: Int, val order: Int)

    class ContactEmail(val id: String, val email: String, val name: String, val types: List<String>, val labelIds: MutableSet<String>)

    class Contact(val id: String, val createTime: Long) {
        var uid = ""
        var name = ""
        var cards: JsonArray = JsonArray(emptyList())
        var emails = listOf<ContactEmail>()
        var modifyTime = 0L
        var size = 0L
    }

    class Account(val id: String, val name: String, val salt: ByteArray, val verifier: BigInteger) {
        val keys = mutableListOf<Key>()
        val addresses = mutableListOf<Address>()
        val labels = mutableListOf<Label>()
        val contacts = LinkedHashMap<String, Contact>()

        /** When set, sign-in asks for this TOTP code. */
        var twoFactorCode: String? = null

        /** 2: two-password account, whose keys open with a second (mailbox) password. */
        var passwordMode = 1

        fun addKey(privateKey: String, keySalt: ByteArray?, primary: Boolean = true, active: Boolean = true): String =
            newId().also { keys.add(Key(it, privateKey, primary, active, keySalt)) }

        fun addAddress(email: String): Address = Address(newId(), email).also { addresses.add(it) }

        fun addLabel(name: String, color: String = "#7272a7", type: Int = 2): String =
            newId().also { labels.add(Label(it, name, color, type, labels.size + 1)) }
    }

    class Session(val uid: String, val account: Account, var accessToken: String, var refreshToken: String)

    /** The parts of one request a test may check. */
    class RecordedRequest(val method: String, val path: String, val headers: Map<String, String>)

    private class Challenge(val account: Account, val b: BigInteger, val serverEphemeral: BigInteger)

    private class Fault(val status: Int, val code: Int, val error: String, val retryAfterSeconds: Int?)

    private class Reply(val status: Int, val body: JsonObject, val headers: Map<String, String> = emptyMap())

    private val accounts = LinkedHashMap<String, Account>()
    private val sessions = HashMap<String, Session>()
    private val challenges = HashMap<String, Challenge>()
    private val faults = ArrayDeque<Fault>()
    private val issuedVerifications = HashSet<String>()
    private val solvedVerifications = HashSet<String>()
    private var verificationRequired = false
    private var clock = 1_700_000_000L

    /** Every request so far, oldest first. */
    val requests = mutableListOf<RecordedRequest>()

    @Volatile
    var rejectAppVersion = false

    private var server: HttpServer? = null

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/api/"

    /** The stand-in captcha page: opening `done?token=` on it solves that token. */
    val verificationUrl: String get() = "http://127.0.0.1:${server!!.address.port}/verify"

    @Synchronized
    fun addUser(name: String, password: CharArray): Account {
        val salt = ByteArray(10).also { random.nextBytes(it) }
        return Account(newId(), name, salt, StandInSrp.verifier(password, salt)).also { accounts[name.lowercase()] = it }
    }

    /** A signed-in session without the SRP exchange, for callers that test other endpoints. */
    @Synchronized
    fun openSession(name: String): Session {
        val session = Session(newId(), accounts.getValue(name.lowercase()), newToken(), newToken())
        sessions[session.uid] = session
        return session
    }

    @Synchronized
    fun expireAccessTokens() {
        for (session in sessions.values) session.accessToken = newToken()
    }

    @Synchronized
    fun requireHumanVerification() {
        verificationRequired = true
    }

    @Synchronized
    fun completeVerification(token: String) {
        if (token in issuedVerifications) solvedVerifications.add(token)
    }

    @Synchronized
    fun failNext(status: Int, code: Int, error: String, retryAfterSeconds: Int? = null) {
        faults.addLast(Fault(status, code, error, retryAfterSeconds))
    }

    fun start(): ProtonStandInServer {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/api/") { exchange -> exchange.use { serve(it) } }
        http.createContext("/verify") { exchange -> exchange.use { serveVerificationPage(it) } }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            synchronized(this) { answer(exchange) }
        } catch (e: RuntimeException) {
            error(400, 2001, "Invalid input: ${e.message}")
        }
        val bytes = reply.body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        for ((name, value) in reply.headers) exchange.responseHeaders.add(name, value)
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun serveVerificationPage(exchange: HttpExchange) {
        val query = queryOf(exchange)
        val token = query["token"].orEmpty()
        val page = if (exchange.requestURI.path.endsWith("/done")) {
            completeVerification(token)
            "<html><body><p id=\"done\">Verified</p></body></html>"
        } else {
            "<html><body><a id=\"solve\" href=\"verify/done?token=$token\">I am human</a></body></html>"
        }
        val bytes = page.toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(exchange: HttpExchange): Reply {
        val path = routeOf(exchange.requestURI.path.removePrefix("/api/"))
        val method = exchange.requestMethod
        requests.add(RecordedRequest(method, path, exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() }))
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
        val query = queryOf(exchange)

        if (rejectAppVersion) return error(400, 5003, "This version of the app is no longer supported, please update")
        faults.removeFirstOrNull()?.let { fault ->
            val headers = fault.retryAfterSeconds?.let { mapOf("Retry-After" to it.toString()) }.orEmpty()
            return Reply(fault.status, envelope(fault.code, fault.error), headers)
        }
        if (verificationRequired && path != "auth/v4/refresh") {
            val token = exchange.requestHeaders.getFirst("x-pm-human-verification-token")
            if (token == null || !solvedVerifications.remove(token)) {
                val challenge = newToken()
                issuedVerifications.add(challenge)
                return Reply(422, buildJsonObject {
                    put("Code", 9001)
                    put("Error", "Human verification required")
                    putJsonObject("Details") {
                        put("HumanVerificationToken", challenge)
                        // Only captcha is offered, solved through the local verify page, while
                        // Proton's API may also offer methods such as email or SMS codes.
                        putJsonArray("HumanVerificationMethods") { add(JsonPrimitive("captcha")) }
                    }
                })
            }
            verificationRequired = false
        }

        when ("$method $path") {
            "POST auth/v4/info" -> return authInfo(body)
            "POST auth/v4" -> return authenticate(body)
            "POST auth/v4/refresh" -> return refresh(body)
        }
        val session = sessionOf(exchange) ?: return error(401, 401, "Invalid access token")
        val account = session.account
        val segments = path.split('/')
        return when {
            method == "POST" && path == "auth/v4/2fa" -> secondFactor(account, body)
            // The user object carries only ID, Name and Keys, while Proton's also holds fields
            // such as the email address and used and maximum space.
            method == "GET" && path == "core/v4/users" -> ok { put("User", userJson(account)) }
            method == "GET" && path == "core/v4/keys/salts" -> ok {
                putJsonArray("KeySalts") {
                    for (key in account.keys) add(buildJsonObject {
                        put("ID", key.id)
                        put("KeySalt", key.keySalt?.let { Base64.getEncoder().encodeToString(it) })
                    })
                }
            }
            method == "GET" && path == "core/v4/addresses" -> ok {
                putJsonArray("Addresses") { for (address in account.addresses) add(addressJson(address)) }
            }
            method == "GET" && path == "core/v4/labels" -> ok {
                val type = query["Type"]?.toInt()
                putJsonArray("Labels") {
                    for (label in account.labels) if (type == null || label.type == type) add(labelJson(label))
                }
            }
            method == "GET" && path == "contacts/v4/contacts" -> listContacts(account, query)
            method == "POST" && path == "contacts/v4/contacts" -> createContacts(account, body)
            method == "PUT" && path == "contacts/v4/contacts/delete" -> deleteContacts(account, body)
            method == "PUT" && path == "contacts/v4/contacts/emails/label" -> labelEmails(account, body, true)
            method == "PUT" && path == "contacts/v4/contacts/emails/unlabel" -> labelEmails(account, body, false)
            segments.size == 4 && path.startsWith("contacts/v4/contacts/") -> {
                val contact = account.contacts[segments[3]] ?: return error(422, 2061, "Contact does not exist")
                when (method) {
                    "GET" -> ok { put("Contact", contactJson(contact)) }
                    "PUT" -> {
                        writeCards(contact, body["Cards"]!!.jsonArray)
                        ok { put("Contact", contactJson(contact)) }
                    }
                    else -> error(405, 2000, "Method not allowed")
                }
            }
            else -> error(404, 2000, "No route: $method $path")
        }
    }

    private fun authInfo(body: JsonObject): Reply {
        val account = accounts[body.string("Username").lowercase()] ?: return error(422, 2001, "Invalid username")
        val b = StandInSrp.randomSecret()
        val serverEphemeral = StandInSrp.serverEphemeral(account.verifier, b)
        val srpSession = newToken()
        challenges[srpSession] = Challenge(account, b, serverEphemeral)
        return ok {
            put("Version", 4)
            // The modulus is sent as bare base64 of the number, while Proton's API sends it inside
            // a PGP-signed message that clients check.
            put("Modulus", base64(StandInSrp.toBytes(StandInSrp.N)))
            put("ServerEphemeral", base64(StandInSrp.toBytes(serverEphemeral)))
            put("Salt", base64(account.salt))
            put("SRPSession", srpSession)
        }
    }

    private fun authenticate(body: JsonObject): Reply {
        val challenge = challenges.remove(body.string("SRPSession")) ?: return error(422, 2001, "Invalid SRP session")
        val clientEphemeral = StandInSrp.toNumber(Base64.getDecoder().decode(body.string("ClientEphemeral")))
        val proofs = StandInSrp.proofs(challenge.account.verifier, challenge.b, challenge.serverEphemeral, clientEphemeral)
        if (proofs == null || !proofs.first.contentEquals(Base64.getDecoder().decode(body.string("ClientProof")))) {
            return error(422, 8002, "Incorrect login credentials. Please try again")
        }
        val session = Session(newId(), challenge.account, newToken(), newToken())
        sessions[session.uid] = session
        return ok {
            put("UID", session.uid)
            put("UserID", challenge.account.id)
            put("AccessToken", session.accessToken)
            put("RefreshToken", session.refreshToken)
            put("TokenType", "Bearer")
            // Scopes are always full, even when 2FA is enabled, so every endpoint answers before
            // auth/v4/2fa succeeds, while Proton limits such a session until the second factor is
            // given.
            putJsonArray("Scopes") { add(JsonPrimitive("full")) }
            put("ServerProof", base64(proofs.second))
            put("PasswordMode", challenge.account.passwordMode)
            putJsonObject("2FA") { put("Enabled", if (challenge.account.twoFactorCode != null) 1 else 0) }
        }
    }

    private fun secondFactor(account: Account, body: JsonObject): Reply =
        if (account.twoFactorCode != null && body.string("TwoFactorCode") == account.twoFactorCode) {
            ok { putJsonArray("Scopes") { add(JsonPrimitive("full")) } }
        } else {
            error(422, 8002, "Incorrect code")
        }

    private fun refresh(body: JsonObject): Reply {
        val session = sessions[body.string("UID")]
        if (session == null || session.refreshToken != body.string("RefreshToken")) {
            return error(422, 10013, "Invalid refresh token")
        }
        session.accessToken = newToken()
        session.refreshToken = newToken()
        return ok {
            put("UID", body.string("UID"))
            put("AccessToken", session.accessToken)
            put("RefreshToken", session.refreshToken)
            put("TokenType", "Bearer")
        }
    }

    private fun sessionOf(exchange: HttpExchange): Session? {
        val session = sessions[exchange.requestHeaders.getFirst("x-pm-uid") ?: return null] ?: return null
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        return if (bearer == session.accessToken) session else null
    }

    private fun listContacts(account: Account, query: Map<String, String>): Reply {
        val page = query["Page"]?.toInt() ?: 0
        val pageSize = query["PageSize"]?.toInt() ?: 100
        val all = account.contacts.values.toList()
        return ok {
            putJsonArray("Contacts") {
                for (contact in all.drop(page * pageSize).take(pageSize)) add(buildJsonObject {
                    put("ID", contact.id)
                    put("UID", contact.uid)
                    put("Name", contact.name)
                    put("ModifyTime", contact.modifyTime)
                    put("CreateTime", contact.createTime)
                    put("Size", contact.size)
                    putJsonArray("LabelIDs") { for (id in labelIdsOf(contact)) add(JsonPrimitive(id)) }
                })
            }
            put("Total", all.size)
        }
    }

    private fun createContacts(account: Account, body: JsonObject): Reply {
        val overwrite = body["Overwrite"]?.jsonPrimitive?.int == 1
        val responses = buildJsonArray {
            body["Contacts"]!!.jsonArray.forEachIndexed { index, item ->
                val cards = item.jsonObject["Cards"]!!.jsonArray
                val uid = parseClearCard(cards)?.uid?.value
                val existing = account.contacts.values.firstOrNull { uid != null && it.uid == uid }
                val response = if (existing != null && !overwrite) {
                    envelope(2500, "A contact with this UID already exists")
                } else {
                    val contact = existing ?: Contact(newId(), tick()).also { account.contacts[it.id] = it }
                    writeCards(contact, cards)
                    buildJsonObject {
                        put("Code", 1000)
                        put("Contact", contactJson(contact))
                    }
                }
                add(buildJsonObject {
                    put("Index", index)
                    put("Response", response)
                })
            }
        }
        return Reply(200, buildJsonObject {
            put("Code", 1001)
            put("Responses", responses)
        })
    }

    private fun deleteContacts(account: Account, body: JsonObject): Reply {
        val responses = buildJsonArray {
            for (id in body["IDs"]!!.jsonArray.map { it.jsonPrimitive.content }) add(buildJsonObject {
                put("ID", id)
                put("Response", if (account.contacts.remove(id) != null) envelope(1000, null) else envelope(2061, "Contact does not exist"))
            })
        }
        return Reply(200, buildJsonObject {
            put("Code", 1001)
            put("Responses", responses)
        })
    }

    private fun labelEmails(account: Account, body: JsonObject, add: Boolean): Reply {
        val labelId = body.string("LabelID")
        val known = account.labels.any { it.id == labelId }
        val emails = account.contacts.values.flatMap { it.emails }.associateBy { it.id }
        val responses = buildJsonArray {
            for (id in body["ContactEmailIDs"]!!.jsonArray.map { it.jsonPrimitive.content }) {
                val email = emails[id]
                val code = when {
                    !known -> 2501
                    email == null -> 2061
                    else -> 1000
                }
                if (email != null && known) if (add) email.labelIds.add(labelId) else email.labelIds.remove(labelId)
                add(buildJsonObject {
                    put("ID", id)
                    put("Response", envelope(code, if (code == 1000) null else "Not found"))
                })
            }
        }
        return Reply(200, buildJsonObject {
            put("Code", 1001)
            put("Responses", responses)
        })
    }

    /** Stores the cards as sent and derives UID, Name and ContactEmails from the clear (or signed) card. */
    private fun writeCards(contact: Contact, cards: JsonArray) {
        val card = parseClearCard(cards)
        val previous = contact.emails.associateBy { it.email.lowercase() }
        contact.cards = cards
        contact.uid = card?.uid?.value ?: contact.uid
        contact.name = card?.formattedName?.value ?: card?.emails?.firstOrNull()?.value ?: "Unknown"
        contact.emails = card?.emails.orEmpty().map { email ->
            val address = email.value
            val kept = previous[address.lowercase()]
            ContactEmail(
                kept?.id ?: newId(), address, contact.name, email.types.map { it.value },
                kept?.labelIds ?: mutableSetOf(),
            )
        }
        contact.modifyTime = tick()
        contact.size = cards.sumOf { it.jsonObject.string("Data").length }.toLong()
    }

    private fun parseClearCard(cards: JsonArray) = cards.map { it.jsonObject }
        .firstOrNull { it["Type"]?.jsonPrimitive?.int == 0 || it["Type"]?.jsonPrimitive?.int == 2 }
        ?.let { Ezvcard.parse(it.string("Data")).first() }

    private fun labelIdsOf(contact: Contact) = contact.emails.flatMap { it.labelIds }.distinct()

    private fun contactJson(contact: Contact) = buildJsonObject {
        put("ID", contact.id)
        put("UID", contact.uid)
        put("Name", contact.name)
        put("Cards", contact.cards)
        putJsonArray("ContactEmails") {
            for (email in contact.emails) add(buildJsonObject {
                put("ID", email.id)
                put("Email", email.email)
                put("Name", email.name)
                putJsonArray("Type") { for (type in email.types) add(JsonPrimitive(type)) }
                putJsonArray("LabelIDs") { for (id in email.labelIds) add(JsonPrimitive(id)) }
                put("ContactID", contact.id)
            })
        }
        putJsonArray("LabelIDs") { for (id in labelIdsOf(contact)) add(JsonPrimitive(id)) }
        put("ModifyTime", contact.modifyTime)
        put("CreateTime", contact.createTime)
        put("Size", contact.size)
    }

    private fun userJson(account: Account) = buildJsonObject {
        put("ID", account.id)
        put("Name", account.name)
        putJsonArray("Keys") {
            for (key in account.keys) add(buildJsonObject {
                put("ID", key.id)
                put("Primary", if (key.primary) 1 else 0)
                put("Active", if (key.active) 1 else 0)
                put("PrivateKey", key.privateKey)
            })
        }
    }

    private fun addressJson(address: Address) = buildJsonObject {
        put("ID", address.id)
        put("Email", address.email)
        putJsonArray("Keys") {
            for (key in address.keys) add(buildJsonObject {
                put("ID", key.id)
                put("Primary", if (key.primary) 1 else 0)
                put("Active", if (key.active) 1 else 0)
                put("PrivateKey", key.privateKey)
                put("Token", key.token)
                put("Signature", key.signature)
            })
        }
    }

    private fun labelJson(label: Label) = buildJsonObject {
        put("ID", label.id)
        put("Name", label.name)
        put("Color", label.color)
        put("Type", label.type)
        put("Order", label.order)
        // Path always equals Name and no ParentID is sent, so nested folders, which Proton's
        // labels support, never appear.
        put("Path", label.name)
    }

    /**
     * Create and modify times come from this counter, which starts at a fixed value and rises by
     * one per write, not from the clock as on Proton's servers.
     */
    private fun tick() = ++clock

    companion object {
        private val random = SecureRandom()

        private fun newId(): String = base64(UUID.randomUUID().toString().toByteArray()).trimEnd('=')

        private fun newToken(): String = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

        private fun base64(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

        private fun envelope(code: Int, error: String?) = buildJsonObject {
            put("Code", code)
            if (error != null) put("Error", error)
        }

        private fun error(status: Int, code: Int, error: String) = Reply(status, envelope(code, error))

        private fun ok(fields: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) =
            Reply(200, buildJsonObject {
                put("Code", 1000)
                fields()
            })

        private fun JsonObject.string(name: String): String = (get(name) as JsonPrimitive).content

        /** Both spellings of the auth and contacts prefixes lead to the same routes. */
        private fun routeOf(path: String): String = when {
            path.startsWith("core/v4/auth") -> "auth/v4" + path.removePrefix("core/v4/auth")
            path.startsWith("contacts/v4/") && !path.startsWith("contacts/v4/contacts") ->
                "contacts/v4/contacts/" + path.removePrefix("contacts/v4/")
            else -> path
        }.trimEnd('/')

        private fun queryOf(exchange: HttpExchange): Map<String, String> =
            exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate { part ->
                val name = part.substringBefore('=')
                URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(part.substringAfter('=', ""), "UTF-8")
            }
    }
}
