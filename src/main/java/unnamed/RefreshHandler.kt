/*
 * Two function objects over one SecureTokenStore: the first reads the stored refresh_token string,
 * the second saves a renewed access and refresh token pair in one call.
 */
package unnamed

/** The refresh token the API client renews the session with, from the auth store. */
class RefreshHandler(private val store: SecureTokenStore) : () -> String? {
    override fun invoke(): String? = store.readString("refresh_token")
}

/** Keeps the tokens of a renewed session in the auth store. */
class LoginHandler(private val store: SecureTokenStore) : (String, String) -> Unit {
    override fun invoke(accessToken: String, refreshToken: String) = store.saveTokens(accessToken, refreshToken)
}
