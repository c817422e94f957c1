/*
 * Holds the API base URL, the app version header value and the verification page. Each default is
 * taken from its system property when that property is set as the config is built, else from a
 * built-in value.
 */
package io.prilerel.core.proton.api

/**
 * Where and as which client the app talks to Proton. Every value is a setting: the defaults read the
 * system properties below first, so that a start or a test can point an unchanged app at a stand-in
 * server.
 */
class ProtonApiConfig @JvmOverloads constructor(
    /** Base of every relative API path; ends with a slash. */
    val baseUrl: String = System.getProperty(BASE_URL_PROPERTY) ?: "https://mail.proton.me/api/",
    /** Sent as x-pm-appversion on every request; Proton refuses unknown or outdated versions (5003). */
    val appVersion: String = System.getProperty(APP_VERSION_PROPERTY) ?: "android-prilerel@1.0",
    /** Page that takes a human-verification token when a 9001 reply names no page of its own. */
    val verificationUrl: String = System.getProperty(VERIFICATION_URL_PROPERTY) ?: "https://verify.proton.me/",
) {
    companion object {
        /**
         * Property names for the defaults; set them with System.setProperty before a
         * ProtonApiConfig is constructed, since defaults are read only then.
         */
        const val BASE_URL_PROPERTY = "io.prilerel.proton.baseUrl"
        const val APP_VERSION_PROPERTY = "io.prilerel.proton.appVersion"
        const val VERIFICATION_URL_PROPERTY = "io.prilerel.proton.verificationUrl"
    }
}
