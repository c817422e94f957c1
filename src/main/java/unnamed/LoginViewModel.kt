package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The login screen's model: runs each sign-in step of [actions] on [dispatcher] and turns its
 * LoginResult into [uiState]. The result tables are those of SwitchingSuspendLambda labels 5
 * (after login) and 6 (after a second factor, a retry or verification), which do not build yet.
 */
class LoginViewModel(@JvmField val actions: LoginActions) {
    @JvmField
    val uiState = MutableStateFlow<UiState>(IdleState)

    @JvmField
    var dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** True from opening human verification until the step after it answered. */
    @JvmField
    var inVerification = false

    @JvmField
    var verificationDone = false

    /** The username and a copy of the password, kept so a login can run again after verification. */
    @JvmField
    var pendingText: String? = null

    @JvmField
    var pendingChars: CharArray? = null

    @JvmField
    var job: Job? = null

    /** Which factor the sign-in waits for (SrpLoginModel.TWO_FACTOR_CODE or SECOND_PASSWORD), from its ask until reset. */
    @JvmField
    var factor: String? = null

    /** The step a human verification interrupted; resumeLogin runs it again. */
    private var interrupted: (() -> Unit)? = null

    /** The model's own scope (its viewModelScope): sign-in steps run here until the model is reset. */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher())

    fun login(username: String, password: CharArray) {
        // A new sign-in starts only when none is running.
        if (uiState.value is LoadingState) return
        reset()
        pendingText = username
        pendingChars = password.copyOf()
        interrupted = { login(username, pendingChars!!.copyOf()) }
        run(username, null, afterLogin = true) { c -> actions.login.invoke(username, password, c) }
    }

    /**
     * The two-factor screen's submit. As MultiTask 15, only from the two states that carry the username
     * and server: the factor asked for, or a failed step's error (the screen keeps its input open then).
     */
    fun submitTwoFactorCode(code: String) {
        val state = uiState.value
        if (state !is SecondFactorState && state !is LoginErrorState) return
        val username = pendingText ?: return
        interrupted = { submitTwoFactorCode(code) }
        run(username, null, afterLogin = false) { c -> actions.submitTwoFactorCode.invoke(code, c) }
    }

    /**
     * MultiTask 12's launched body (the login form's submit, which set [LoadingState] and the pending
     * username and password first): the login step, its result turned into the state.
     */
    suspend fun loginStep(username: String, password: CharArray) {
        interrupted = { login(username, pendingChars!!.copyOf()) }
        val result = withContext(dispatcher) { suspendCoroutineUninterceptedOrReturn<Any?> { actions.login.invoke(username, password, it) } } as LoginResult
        uiState.value = afterLogin(result, username, null)
    }

    fun submitSecondPassword(password: CharArray) {
        val username = pendingText ?: return
        interrupted = { retryKeyDerivation() }
        run(username, null, afterLogin = false) { c -> actions.submitSecondPassword.invoke(password, c) }
    }

    fun retryKeyDerivation() {
        val username = pendingText ?: return
        interrupted = { retryKeyDerivation() }
        run(username, null, afterLogin = false) { c -> actions.retryKeyDerivation.invoke(c) }
    }

    /** After human verification: the interrupted step runs again. */
    fun resumeLogin() {
        inVerification = true
        val step = interrupted
        if (step == null) {
            uiState.value = IdleState
        } else {
            step()
        }
    }

    /** Back to the credentials form: the running step is cancelled and what it stored dropped. */
    fun reset() {
        job?.cancel()
        job = null
        actions.abort.invoke()
        pendingChars?.fill('\u0000')
        pendingChars = null
        pendingText = null
        inVerification = false
        verificationDone = false
        interrupted = null
        factor = null
        uiState.value = IdleState
    }

    private fun run(username: String, server: String?, afterLogin: Boolean, step: (kotlin.coroutines.Continuation<Any?>) -> Any?) {
        uiState.value = LoadingState
        job = scope.launch {
            val result = withContext(dispatcher) { suspendCoroutineUninterceptedOrReturn<Any?> { step(it) } } as LoginResult
            uiState.value = if (afterLogin) afterLogin(result, username, server) else afterStep(result, username, server)
        }
    }

    // Label 5 keeps the server captured at launch; here a LoginError's own server (the verification
    // page) and the factor a LoginNeedsSecondFactor names are kept, which the screen needs.
    private fun afterLogin(login: LoginResult, username: String, server: String?): UiState = when (login) {
        is LoginSuccess -> LoggedInState(login.primary, login.secondary)
        is LoginError -> LoginErrorState(username, login.server ?: server, login.code)
        is LoginFailure -> KeyErrorState(username, server, login.code)
        is LoginNeedsSecondFactor -> {
            factor = login.secondary
            SecondFactorState(username, login.secondary)
        }
        is LoginUnexpected -> LoginErrorState(username, server, "unexpected_state")
    }

    private fun afterStep(login: LoginResult, username: String, server: String?): UiState {
        val state = when (login) {
            is LoginSuccess -> LoggedInState(login.primary, login.secondary)
            is LoginError -> VerificationErrorState(username, login.server ?: server, login.code)
            is LoginFailure ->
                if (login.kind == FailureKind.KEY_DERIVATION) {
                    KeyErrorState(username, server, login.code)
                } else if (inVerification) {
                    VerificationErrorState(username, server, "verification_rejected")
                } else {
                    VerificationFailedState(username, server, login.code)
                }
            is LoginUnexpected -> VerificationErrorState(username, server, "unexpected_state")
            is LoginNeedsSecondFactor -> {
                verificationDone = true
                factor = login.secondary
                SecondFactorState(login.primary, login.secondary)
            }
        }
        inVerification = false
        return state
    }
}
