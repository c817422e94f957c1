// Stands in for Compose's Animatable as SwitchingSuspendLambda 1 animates it: the stand-in toolkit
// has no frame clock, so animateTo jumps to the target at once.
package unnamed

import kotlin.coroutines.Continuation

class AnimatedValue(private var value: Any?) {
    private var target: Any? = value

    /** Animatable(initialValue, typeConverter, visibilityThreshold) as StateCollector makes it. */
    constructor(value: Any?, typeConverter: DensityMarker?, visibilityThreshold: Any?) : this(value)

    @JvmField
    val targetState = ReadableState { target }

    /** The value as state (Animatable.asState()). */
    @JvmField
    val valueState = ReadableState { value }

    fun currentValue(): Any? = value

    /** Animatable.snapTo: value and target become target at once. */
    fun snapTo(target: Any?) {
        this.target = target
        value = target
    }

    companion object {
        @JvmStatic
        fun animateTo(animated: AnimatedValue, target: Any?, spec: AnimSpec, continuation: Continuation<*>): Any? {
            // The spec and continuation are ignored and Unit returns at once; Compose's animateTo
            // suspends until the animation ends and returns an AnimationResult.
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
