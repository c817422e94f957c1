package io.prilerel.core.proton.api.http

/** Code 9001: the request needs a solved human verification; [verificationUrl] is the page to open. */
class HumanVerificationRequiredException(val verificationUrl: String?, message: String?) :
    ProtonApiException(HumanVerificationInterceptor.HUMAN_VERIFICATION_REQUIRED, message)
