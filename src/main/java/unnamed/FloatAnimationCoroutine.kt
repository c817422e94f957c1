/*
 * Runs a decay animation from the starting velocity and returns the value it ends on. A
 * FrameCallback receives each frame and shares the value and velocity holders. Small starting
 * velocities skip the animation entirely.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs
import unnamed.AnimationStates as PermissionChecks
import unnamed.SuspendAnimations as NatHelper

class FloatAnimationCoroutine(
    val initialVelocity: Float,
    val spec: AnimationSpec<Float>,
    val listener: AnimationListener
) {
    suspend fun run(): Float {
        // Velocities with magnitude 1.0 or less, such as 0.8 or -1.0, are returned unchanged. NaN
        // also fails this comparison and returns here.
        if (!(abs(initialVelocity) > 1.0f)) {
            return initialVelocity
        }
        val valueHolder = FloatValue().apply { value = initialVelocity }
        val velocityHolder = FloatValue()
        val source = PermissionChecks.floatAnimation(0.0f, initialVelocity, 28)

        try {
            val callback = FrameCallback(velocityHolder, listener, valueHolder, spec, 1.toByte())
            val value = source.state.value
            val velocityVector = source.velocityVector
            val step = AnimationStep(spec.decay, VectorConverters.FLOAT, value, velocityVector)
            val durationNanos = Long.MIN_VALUE
            NatHelper.runAnimation(source, step, durationNanos, callback)
        } catch (e: CancellationException) {
            // On cancellation, keep the velocity the animation had reached
            val finalValue = (source.converter.fromVector.convert(source.velocityVector) as Number).toFloat()
            // This overwrites the holder that the frame callback was given.
            valueHolder.value = finalValue
        }

        // Without cancellation, this is whatever the callback last stored, or the initial velocity
        // if it stored nothing.
        return valueHolder.value
    }
}
