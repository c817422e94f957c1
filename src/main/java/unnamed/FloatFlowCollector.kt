/*
 * Works as a suspend block for a CoroutineScope, and which constructor built it fixes what it
 * does. Each constructor stores its extra argument in captured, and invoke casts it back by mode:
 * the spec for an animateTo of the holder's animatable toward value, or the ticker for frame
 * steps, so the mode and the type held in captured must match.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import unnamed.AnimSpec as AnimationSettings
import unnamed.AnimatedValue as AnimationCore

// Mode 0 animates the holder's value to a target; mode 1 runs one frame step after another while the scope is active.
class FloatAnimationTask : suspend (CoroutineScope) -> Unit {

    private val mode: Int
    private val captured: Any
    private var holder: AnimatableHolder? = null
    private var value: Float = 0.0f

    constructor(ticker: FrameTicker) {
        mode = 1
        captured = ticker
    }

    constructor(holder: AnimatableHolder, value: Float, spec: AnimationSettings) {
        mode = 0
        this.holder = holder
        this.value = value
        captured = spec
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // holder is set only by the mode 0 constructor, so the non-null assertion holds in
                // this branch.
                val animationCore = holder!!.animatable as AnimationCore
                AnimationCore.animateTo(
                    animationCore,
                    value,
                    captured as AnimationSettings
                )
            }
            else -> {
                // Read once from the scope's context before the loop and given unchanged to every
                // FrameStep.
                val floatValue = NatHelper.scaleFactor(scope.coroutineContext)

                while (scope.isActive) {
                    val step = FrameStep(captured as FrameTicker, floatValue)
                    LongByteWriter.frameClock(coroutineContext)
                        .awaitFrame(step)
                }
            }
        }
    }

}
