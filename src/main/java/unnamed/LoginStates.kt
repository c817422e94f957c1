package unnamed

/** What the login screen shows, as LoginViewModel.uiState holds it (also the state TwoFactorContentKt.StatusContent reads). */
abstract class UiState

/** The credentials form, nothing under way. */
object IdleState : UiState()

/** A step is running; input is blocked. */
object LoadingState : UiState()

/** Signed in: [primary] is the UID, [secondary] the username; the account is registered next. */
class LoggedInState(@JvmField val primary: String, @JvmField val secondary: String) : UiState()

/** The next factor is wanted: [server] is which (SrpLoginModel.TWO_FACTOR_CODE or SECOND_PASSWORD). */
class SecondFactorState(@JvmField val username: String, @JvmField val server: String?) : UiState()

/** A failed step; [code] picks the message, [server] is the verification page for a 9001. */
open class LoginErrorState(@JvmField val username: String, @JvmField val server: String?, @JvmField val code: String) : UiState()

class KeyErrorState(username: String, server: String?, code: String) : LoginErrorState(username, server, code)

class VerificationErrorState(username: String, server: String?, code: String) : LoginErrorState(username, server, code)

class VerificationFailedState(username: String, server: String?, code: String) : LoginErrorState(username, server, code)
