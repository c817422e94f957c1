/*
 * Keeps the UID and access token as one immutable pair behind a volatile reference, so a reader on
 * another thread never pairs the UID from one update with the token from another.
 */
package io.prilerel.core.proton.api

/**
 * The signed-in session's UID and access token, read by the header interceptor on OkHttp's threads
 * and written by the login model and the token refresh. Both values change together, so they are
 * kept as one pair.
 */
class InMemorySession @JvmOverloads constructor(uid: String? = null, accessToken: String? = null) {

    private class Tokens(val uid: String?, val accessToken: String?)

    @Volatile
    private var tokens = Tokens(uid, accessToken)

    val uid: String? get() = tokens.uid

    val accessToken: String? get() = tokens.accessToken

    /**
     * Swaps in both values at once; passing nulls clears the session.
     */
    fun update(uid: String?, accessToken: String?) {
        tokens = Tokens(uid, accessToken)
    }
}
