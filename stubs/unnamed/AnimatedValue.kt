// Stands in for Compose's Animatable as SwitchingSuspendLambda 1 animates it: the stand-in toolkit
// has no frame clock, so animateTo jumps to the target at once.
package unnamed

import kotlin.coroutines.Continuation

class AnimatedValue(private var value: Any?) {
    private var target: Any? = value

    @JvmField
    val targetState = ReadableState { target }

    fun currentValue(): Any? = value

    companion object {
        @JvmStatic
        fun animateTo(animated: AnimatedValue, target: Any?, spec: AnimSpec, continuation: Continuation<*>): Any? {
            animated.target = target
            animated.value = target
            return Unit
        }

        /** animateTo as a Kotlin coroutine calls it (FloatFlowCollector): it jumps to the target. */
        @JvmStatic
        @JvmName("animateToSuspending")
        suspend fun animateTo(animated: AnimatedValue, target: Any?, spec: AnimSpec) {
            animated.target = target
            animated.value = target
        }
    }
}
