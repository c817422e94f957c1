/*
 * Runs the login step: it hands the captured username and password, with the model's server, to
 * SwitchingSuspendLambda at label 5. This coroutine's continuation goes along, so the step's
 * outcome resumes it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Kind 0: the login form's sign-in step (MultiTask 12 launches it in the model's scope): SwitchingSuspendLambda label 5. */
class ImportSuspendLambda(
    private val model: LoginViewModel,
    private val username: String,
    private val password: CharArray,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> {
            // The inner call returns either a result or the suspended marker, and
            // suspendCoroutineUninterceptedOrReturn passes that on.
            SwitchingSuspendLambda(model, username, model.server, password, null, 5).invoke(scope, it)
        }
    }
}
