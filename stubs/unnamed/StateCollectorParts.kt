// Stands in for the parts of Compose's animateValueAsState that StateCollector names: the
// visibility-threshold table, the LaunchedEffect loop that animates to each new target, and the
// SideEffect's trySend (Java cannot call kotlinx's trySend by name).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Compose's VisibilityThresholdMap (a threshold per type converter); the stand-in keeps none. */
object SpecRegistry {
    @JvmField
    val SPECS: Map<Any?, Any?> = emptyMap()
}

/** SendChannel.trySend for Java callers; the result (full or closed) is dropped, as the SideEffect drops it. */
object ChannelSends {
    @JvmStatic
    fun trySend(channel: SendChannel<Any?>, value: Any?) {
        channel.trySend(value)
    }
}

/**
 * animateValueAsState's LaunchedEffect(channel): for each target sent, the latest one waiting wins;
 * when it differs from the animation's target the animation goes there and the finished listener
 * (a Function1 in [finishedListener], or null) gets the value. The stand-in has no frame clock, so
 * the animation jumps ([animationSpec] is kept, unread).
 */
class AnimateToTarget(
    private val channel: Channel<Any?>,
    private val animatable: AnimatedValue,
    private val animationSpec: ReadableState,
    private val finishedListener: ReadableState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (target in channel) {
            val newTarget = channel.tryReceive().getOrNull() ?: target
            scope.launch {
                if (newTarget != animatable.targetState.value) {
                    animatable.snapTo(newTarget)
                    @Suppress("UNCHECKED_CAST")
                    (finishedListener.value as ((Any?) -> Any?)?)?.invoke(animatable.currentValue())
                }
            }
        }
    }
}
