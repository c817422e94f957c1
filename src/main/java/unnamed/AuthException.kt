package unnamed

/**
 * Sync cannot go on without a new sign-in (no stored session, key password missing, primary key
 * does not open); the sync adapter prompts the user to sign in again.
 */
class AuthException(message: String?, cause: Throwable? = null) : Exception(message, cause)
