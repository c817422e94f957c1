/*
 * A suspend lambda written by hand. invoke creates a fresh copy and runs invokeSuspend, which
 * starts the chosen login action on its first call. If the action suspends, the action's result
 * comes back on a later call, recognised through the resumed flag. Either way the outcome is
 * checked, and the second factor or verification page it carries is recorded on the model.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * The login model's steps as SwitchingSuspendLambda labels 5 and 6 run them on the model's
 * dispatcher: kind 21 signs in with the pending username and [argument], the password as a
 * CharArray; kind 22 sends [argument], the second-factor code, or the second password when the
 * sign-in asked for that. The result is the step's LoginResult; the factor it asks for and a 9001's
 * verification page are kept on the model, since the labels' states don't keep them.
 */
class BinarySuspendLambda(
    @JvmField val model: LoginViewModel,
    @JvmField val argument: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * False until the action has started; a later call with resumed true takes its argument as the
     * outcome.
     */
    @JvmField
    var resumed = false

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> =
        BinarySuspendLambda(model, argument, completion as Continuation<Any?>, kind)

    /**
     * A new instance for each call, so resumed state never carries over from one run to the next.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as BinarySuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // A failed resumption rethrows here, before any outcome is read.
        ResultChecks.throwOnFailure(result)
        val outcome = if (resumed) {
            result
        } else {
            // Set before the call, so if the action suspends, the resumption treats its argument
            // as the result.
            resumed = true
            if (kind == 21) {
                model.actions.login.invoke(model.pendingText, argument, this)
            } else if (model.factor == SrpLoginModel.SECOND_PASSWORD) {
                model.actions.submitSecondPassword.invoke((argument as String).toCharArray(), this)
            } else {
                model.actions.submitTwoFactorCode.invoke(argument, this)
            }
        }
        // When the action suspended, outcome is the suspension marker, which matches neither
        // branch and goes back to the caller. The check runs again on resumption with the real
        // result.
        if (outcome is LoginNeedsSecondFactor) {
            model.factor = outcome.secondary
        } else if (outcome is LoginError && outcome.server != null) {
            model.verificationPage = outcome.server
        }
        return outcome
    }
}
