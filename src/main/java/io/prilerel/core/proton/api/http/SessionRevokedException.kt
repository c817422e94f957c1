package io.prilerel.core.proton.api.http

import java.io.IOException

/** The access token expired and the refresh token was refused (or is missing): sign in again. */
class SessionRevokedException(val httpStatus: Int) :
    IOException("session revoked (HTTP $httpStatus)")
