package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/*
 * Stands in for lifecycle-runtime-ktx's LifecycleCoroutineScopeImpl, which ContactsAccountCoroutine
 * kind 3 registers: a scope that is cancelled once its lifecycle is destroyed.
 */
class LifecycleScope(@JvmField val lifecycle: Lifecycle, override val coroutineContext: CoroutineContext) :
    LifecycleEventObserver, CoroutineScope {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}
