package unnamed

import kotlin.coroutines.Continuation

/**
 * The login model's steps as SwitchingSuspendLambda labels 5 and 6 run them on the model's
 * dispatcher: kind 21 signs in with the pending username and [argument], the password as a
 * CharArray; kind 22 sends [argument], the second-factor code. The result is the step's LoginResult.
 */
class BinarySuspendLambda(
    @JvmField val model: LoginViewModel,
    @JvmField val argument: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var resumed = false

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> =
        BinarySuspendLambda(model, argument, completion as Continuation<Any?>, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as BinarySuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        if (resumed) {
            return result
        }
        resumed = true
        return if (kind == 21) {
            model.actions.login.invoke(model.pendingText, argument, this)
        } else {
            model.actions.submitTwoFactorCode.invoke(argument, this)
        }
    }
}
