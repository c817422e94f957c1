// Stand-ins for Compose's detectTapGestures parts as SwitchingSuspendLambda 11 names them: the tap
// callbacks (TapCallback: (Offset) -> Unit, PressHandler: suspend PressGestureScope.(Offset) -> Unit,
// the offset packed in a Long), PressGestureScopeImpl (PressScope) and the block run for each
// gesture (TapGestureLambda). The stand-in toolkit delivers no pointer input, so no gesture runs.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

typealias TapCallback = (Long) -> Unit

typealias PressHandler = suspend PressScope.(Long) -> Unit

class PressScope(@JvmField val pointerScope: PointerScope)

/**
 * Unlike Compose's gesture block, it has nothing to run and keeps no completion.
 */
class TapGestureLambda(
    @JvmField val scope: CoroutineScope,
    @JvmField val pressScope: PressScope,
    @JvmField val onDoubleTap: TapCallback?,
    @JvmField val onLongPress: TapCallback?,
    @JvmField val onPress: PressHandler,
    @JvmField val onTap: (Any?) -> Unit,
    completion: Continuation<*>?
)
