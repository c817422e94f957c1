// Stands in for the parts of Compose's delayed press that DelayedCoroutine names: the press interaction
// (ItemHolder), the tap indication delay (UiTimings.stepDelay), the clickable's press slots (Target) and
// MutableInteractionSource.emit on the SourceKind stand-in (which keeps no interactions).
package unnamed

import android.view.ViewConfiguration

/** A press interaction here; ComposableLambdaWrapper kind 1 casts its content scope to it too. */
interface ItemHolder

object UiTimings {
    @JvmField val stepDelay: Long = ViewConfiguration.getTapTimeout().toLong()
}

class Target {
    @JvmField var primaryItem: ItemHolder? = null
    @JvmField var secondaryItem: ItemHolder? = null
}

suspend fun SourceKind.emit(interaction: Any?) {
    notify(interaction)
}
