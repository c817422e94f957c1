/*
 * Declares the outcomes of sign-in steps as a sealed hierarchy, so a when over LoginResult can
 * cover every case without an else branch. LoginUnexpected is a single shared object because it
 * carries no data.
 */
package unnamed

/** What one step of the sign-in gives the login screen's view model. */
sealed class LoginResult

/** Signed in and keys derived: [primary] is the session UID, [secondary] the username. */
class LoginSuccess(val primary: String, val secondary: String) : LoginResult()

/**
 * The step failed before the account's keys were reached. With code "human_verification_required"
 * [server] is the verification page to open; after it, the same step runs again.
 */
class LoginError(val code: String, val server: String? = null) : LoginResult()

/** A later step failed; [kind] tells a key-derivation failure from a second-factor one. */
class LoginFailure(val code: String, val kind: FailureKind) : LoginResult()

/**
 * Each LoginFailure carries exactly one of these two kinds.
 */
enum class FailureKind { TWO_FACTOR, KEY_DERIVATION }

/**
 * Signed in, one more factor wanted: [primary] is the username, [secondary] which factor
 * ([SrpLoginModel.TWO_FACTOR_CODE] or [SrpLoginModel.SECOND_PASSWORD]).
 */
class LoginNeedsSecondFactor(val primary: String, val secondary: String) : LoginResult()

/** A step was called out of order, e.g. a second factor with no sign-in under way. */
object LoginUnexpected : LoginResult()
