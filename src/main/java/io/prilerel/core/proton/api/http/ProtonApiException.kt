package io.prilerel.core.proton.api.http

import java.io.IOException

/**
 * Proton answered with an error Code. An IOException, since interceptors throw it from OkHttp's call
 * chain; callers catch it before IOException, so it never counts as a network failure.
 */
open class ProtonApiException(val protonCode: Int, message: String?) :
    IOException(message ?: "Proton code $protonCode")
