/*
 * Keeps the login screen's state and what a sign-in needs across its steps, and launches steps on
 * its own scope. uiState is the one value the screen renders; pendingText and pendingChars keep
 * the credentials so resumeLogin can rerun the login step after human verification. factor and
 * verificationPage are volatile, so a value a step writes on another thread is seen by the
 * screen's next read. The scope's dispatcher posts work to the main looper, and its SupervisorJob
 * keeps one failed step from cancelling the scope for the next.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import io.prilerel.core.proton.api.ProtonApiConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.Executor

/**
 * The login screen's model. The form's submit is MultiTask 12 (its login step, SwitchingSuspendLambda
 * label 5, turns the result into [uiState]); the two-factor code and the second password go through
 * MultiTask 15 (label 6). Each step runs on [dispatcher] through BinarySuspendLambda.
 */
class LoginViewModel(@JvmField val actions: LoginActions) {
    @JvmField
    val uiState = MutableStateFlow<UiState>(IdleState)

    @JvmField
    var dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** True from the end of a human verification; label 6 then names a failed step verification_rejected. */
    @JvmField
    var inVerification = false

    @JvmField
    var verificationDone = false

    /** The username and a copy of the password (MultiTask 12 keeps them), so the login can run again after verification. */
    @JvmField
    var pendingText: String? = null

    @JvmField
    var pendingChars: CharArray? = null

    @JvmField
    var job: Job? = null

    /**
     * What label 5 keeps in its states as their server: the page a 9001 opens when its reply names
     * none. Label 6 takes a LoginError's own page in its place.
     */
    @JvmField
    val server: String = ProtonApiConfig().verificationUrl

    /**
     * Which factor the sign-in waits for (SrpLoginModel.TWO_FACTOR_CODE or SECOND_PASSWORD) and the
     * verification page of the last 9001, as BinarySuspendLambda saw the step's result: label 5's
     * states keep neither. Cleared by reset.
     */
    @Volatile
    @JvmField
    var factor: String? = null

    @Volatile
    @JvmField
    var verificationPage: String? = null

    /** The model's own scope (its viewModelScope): sign-in steps run here until the model is reset. */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher())

    /** After human verification the login runs again with the kept username and password (label 5). */
    fun resumeLogin() {
        val username = pendingText
        val password = pendingChars
        // Without both kept values there is nothing to rerun, so the screen simply returns to the
        // form.
        if (username == null || password == null) {
            uiState.value = IdleState
            return
        }
        inVerification = true
        uiState.value = LoadingState
        // The step gets password.copyOf(), so whatever it does to its array leaves pendingChars
        // intact for a later rerun.
        job = AsyncRunner.launch(scope, null, null, SwitchingSuspendLambda(this, username, server, password.copyOf(), null, 5), 3)
    }

    /** Back to the credentials form: the running step is cancelled and what it stored dropped. */
    fun reset() {
        job?.cancel()
        job = null
        actions.abort.invoke()
        // The kept password's characters are overwritten with zeros before the reference is
        // dropped.
        pendingChars?.fill('\u0000')
        pendingChars = null
        pendingText = null
        inVerification = false
        verificationDone = false
        factor = null
        verificationPage = null
        // IdleState is written last, after factor is cleared, so the recomposition it triggers
        // already sees factor as null.
        uiState.value = IdleState
    }
}
