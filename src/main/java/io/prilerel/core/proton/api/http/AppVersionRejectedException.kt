package io.prilerel.core.proton.api.http

/** Proton refuses this app version (x-pm-appversion); only an update helps. */
class AppVersionRejectedException(protonCode: Int, message: String?) : ProtonApiException(protonCode, message)
