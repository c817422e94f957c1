/*
 * Defines the states the login screen renders as a class hierarchy that code tells apart with
 * instanceof, so a check against a parent also matches its subclasses. LoggedInState is a
 * FinishedState, SecondFactorState a ReadyState, SearchResult a DisabledState, and every login
 * error an ErrorCodeState. States without data are objects, with one shared instance each. States
 * with data are new instances per step, so each new value differs from the last.
 */
package unnamed

/** What the login screen shows, as LoginViewModel.uiState holds it (also the state TwoFactorContentKt.StatusContent reads). */
abstract class UiState

/** The credentials form, nothing under way. */
object IdleState : UiState()

/** A step is running; input is blocked. */
object LoadingState : UiState()

/** Signed in: [primary] is the UID, [secondary] the username; the account is registered next. */
class LoggedInState(@JvmField val primary: String, @JvmField val secondary: String) : FinishedState()

/**
 * The next factor is wanted. [server]: after the login step (label 5) the model's server; after a
 * later step (label 6) which factor (SrpLoginModel.TWO_FACTOR_CODE or SECOND_PASSWORD). The screen
 * reads the factor from LoginViewModel.factor.
 */
class SecondFactorState(@JvmField val username: String, @JvmField val server: String?) : ReadyState()

/** A state whose [code] names an error; the two-factor screen shows the code's text. */
abstract class ErrorCodeState(@JvmField val code: String) : UiState()

/**
 * A failed step; [code] picks the message. [server]: the model's server after the login step (label 5),
 * a LoginError's own verification page, if it names one, after a later step (label 6).
 */
open class LoginErrorState(@JvmField val username: String, @JvmField val server: String?, code: String) : ErrorCodeState(code)

/**
 * The three subclasses add no fields to LoginErrorState; only their class tells them apart, and
 * the screen's instanceof LoginErrorState check matches all three.
 */
class KeyErrorState(username: String, server: String?, code: String) : LoginErrorState(username, server, code)

class VerificationErrorState(username: String, server: String?, code: String) : LoginErrorState(username, server, code)

class VerificationFailedState(username: String, server: String?, code: String) : LoginErrorState(username, server, code)

// The other states TwoFactorContentKt.StatusContent tells apart. The screen shows nothing more for
// Processing, Ready, Retry, Finished, Closed, Disabled and Empty; a message state's text goes to the
// screen's handlers (a snackbar for errors and warnings, onEvent for a text message).

object ProcessingState : UiState()

/** Input is awaited (the second factor). */
open class ReadyState : UiState()

open class RetryState : UiState()

/** The sign-in is done. */
open class FinishedState : UiState()

open class ClosedState : UiState()

open class DisabledState : UiState()

open class EmptyState : UiState()

/**
 * MessageEffect reads message from this class or WarningMessageState, choosing by its own kind
 * rather than by checking the class.
 */
class ErrorMessageState(@JvmField val message: String) : UiState()

class WarningMessageState(@JvmField val message: String) : UiState()

class TextMessageState(@JvmField val text: String) : UiState()

/**
 * The two-factor code or second password is being checked for this username and server (MultiTask
 * 15 sets it before the check runs); StatusContent shows nothing more for it.
 */
class SearchResult(@JvmField val username: String, @JvmField val server: String?) : DisabledState()
