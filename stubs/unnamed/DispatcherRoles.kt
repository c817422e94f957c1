package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect

// Stand-ins for the library interfaces the merged Dispatcher (src/main/java/unnamed/Dispatcher.kt)
// implements and nothing in this project calls through: only the members Dispatcher overrides.

/** androidx.window's internal BoundsHelper: the window bounds of an activity, per API level. */
interface WindowBoundsHelper {
    fun computeWindowBounds(activity: Activity): Rect

    companion object {
        const val TAG = "BoundsHelper"
    }
}

/** androidx.window's internal DensityCompatHelper: the display density of a context. */
interface DensityHelper {
    fun getDensity(context: Context): Float
}

/** Compose runtime's SnapshotMutationPolicy (Dispatcher 28 is its NeverEqualPolicy). */
interface EquivalencePolicy {
    fun equivalent(a: Any?, b: Any?): Boolean
}

/** kotlinx.coroutines' no-op cancel hook, no served counterpart of this shape. */
interface Cancelable {
    fun cancel()
}

/** WorkManager's no-op start hook, no served counterpart of this shape. */
interface StartListener {
    fun onStart()
}

/**
 * kotlinx.coroutines' context-key role (Dispatcher 21 stood for Job.Key; its callers now name
 * Job.Key itself), a marker with no members.
 */
interface TaggedInstance
