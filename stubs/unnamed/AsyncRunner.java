package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for kotlinx.coroutines' launch as Kotlin callers reach it with default arguments (the
 * compiler's launch$default, which Java source can't call): bit 1 of defaults leaves the context
 * empty, bit 2 starts the coroutine the default way. Hands on to BuildersKt.launch.
 */
public final class AsyncRunner {
    private AsyncRunner() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block,
            int defaults) {
        return BuildersKt.launch(scope,
                (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start,
                block);
    }

    /** DistanceAndFlags.distance: the hit distance in the high 32 bits. */
    public static float getHitDistance(long distanceAndFlags) {
        return Float.intBitsToFloat((int) (distanceAndFlags >> 32));
    }

    /** DistanceAndFlags.isInLayer. */
    public static boolean isHitContent(long distanceAndFlags) {
        return (distanceAndFlags & 1L) != 0;
    }

    /** DistanceAndFlags.isInExpandedBounds. */
    public static boolean isHitBoundary(long distanceAndFlags) {
        return (distanceAndFlags & 2L) != 0;
    }
}
