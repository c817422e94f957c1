/*
 * Gives the pending verification token and its type, each possibly null, and clears them.
 */
package io.prilerel.core.proton.api.http

/** The solved human-verification token kept for the next request, if any. */
interface HumanVerificationTokenSource {
    fun token(): String?

    fun tokenType(): String?

    fun clear()
}
