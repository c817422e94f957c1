package unnamed

import io.prilerel.core.proton.api.http.HumanVerificationTokenSource

/**
 * The solved human-verification token as the API client reads it: hv_token and hv_token_type in
 * the auth store (VerificationLauncher writes them), both cleared once used. TaggedHolder kind 5
 * has the same body but does not build yet.
 */
class KeyHandler(private val store: SecureTokenStore) : HumanVerificationTokenSource {
    override fun token(): String? = store.readString("hv_token")

    override fun tokenType(): String? = store.readString("hv_token_type")

    override fun clear() {
        store.saveBytes("hv_token", null)
        store.saveBytes("hv_token_type", null)
    }
}
