// Stand-ins for Compose's fling and frame-loop parts as FloatAnimationCoroutine (DefaultFlingBehavior's
// performFling) and FloatFlowCollector (an Animatable's animateTo and a withFrameNanos loop) use them:
// DecayAnimationSpec (AnimationSpec), ScrollScope (AnimationListener), AnimationState (RunState,
// made by AnimationStates.floatAnimation), its TwoWayConverter (FloatConverter, VectorReader),
// Float.VectorConverter (VectorConverters.FLOAT), DecayAnimation (AnimationStep), the holder of an
// Animatable (AnimatableHolder), the per-frame ticker (FrameTicker) and its frame block (FrameStep),
// SuspendAnimation's animate (SuspendAnimations.runAnimation; FloatAnimationCoroutine's NatHelper is its
// import alias) and MonotonicFrameClock.withFrameNanos as a coroutine awaits it (FrameClocks.awaitFrame).
// The stand-in toolkit has no frame clock: an animation ends where it starts.
package unnamed

/** DecayAnimationSpec; decay is its vectorized form (nothing reads it here). */
interface AnimationSpec<T> {
    val decay: Any?
}

/** ScrollScope, the receiver of a fling's scroll deltas; no member is called here. */
interface AnimationListener

/** TwoWayConverter's convertFromVector. */
fun interface VectorReader {
    fun convert(vector: ComponentSet): Any?
}

/** TwoWayConverter<Float, AnimationVector1D>. */
class FloatConverter : DensityMarker {
    /**
     * Only the fromVector half; Compose's Float converter also turns a Float into a vector, which
     * this stub lacks.
     */
    @JvmField
    val fromVector = VectorReader { it.get(0) }
}

object VectorConverters {
    @JvmField
    val FLOAT = FloatConverter()
}

/**
 * Compose's AnimationState, here as AnimationState<Float, AnimationVector1D> (what a fling makes): its
 * value, velocity vector and converter. ScheduledSessionLauncher and the frame loop only hand it on.
 */
class RunState(initialValue: Float, initialVelocity: Float) {
    /**
     * Always gives initialValue; Compose's AnimationState value is updated as frames run, but here
     * it never changes.
     */
    @JvmField
    val state = ReadableState { initialValue }

    @JvmField
    val velocityVector = ComponentSet(initialVelocity)

    @JvmField
    val converter = VectorConverters.FLOAT
}

object AnimationStates {
    /** AnimationState(initialValue, initialVelocity) with the defaults mask of its other parameters. */
    @JvmStatic
    fun floatAnimation(initialValue: Float, initialVelocity: Float, defaults: Int): RunState =
        RunState(initialValue, initialVelocity)
}

/** DecayAnimation(animationSpec, typeConverter, initialValue, initialVelocityVector). */
class AnimationStep(
    @JvmField val spec: Any?,
    @JvmField val converter: FloatConverter,
    @JvmField val initialValue: Any?,
    @JvmField val initialVelocity: ComponentSet,
)

/** A holder of an Animatable. */
class AnimatableHolder {
    @JvmField
    var animatable: Any? = null
}

/** Whatever advances by one frame. */
interface FrameTicker {
    fun tick(frameTimeNanos: Long, durationScale: Float)
}

/** The withFrameNanos block of a frame loop: one tick of the ticker at the frame's time. */
class FrameStep(private val ticker: FrameTicker, private val durationScale: Float) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        ticker.tick(frameTimeNanos, durationScale)
    }
}

object SuspendAnimations {
    /** animate(state, animation, startTimeNanos, block): no frame runs, the animation ends where it starts. */
    @JvmStatic
    suspend fun runAnimation(state: Any?, animation: Any?, startTimeNanos: Long, block: (Any?) -> Any?) {
    }
}

/** withFrameNanos as a Kotlin coroutine suspends on it: the frame comes at once, as FrameClocks.withFrame. */
suspend fun FrameClocks.awaitFrame(onFrame: (Long) -> Any?): Any? = onFrame(System.nanoTime())
