// Stand-ins for Compose's pointer input and gesture detection, as the first commit's selection and
// drag helpers (ComposeUtils) call them: PointerInputChange (PointerChange), PointerEvent
// (PointerEventData), AwaitPointerEventScope (PointerScope), PointerEventPass (EventPass),
// ViewConfiguration, the drag and release detectors (GestureHelpers),
// the pointer-input modifier node (PointerInputNode, PointerHandlerScope, PointerInputs) and the
// velocity tracker (VelocityTracker, AxisVelocityTracker, HistoricalPoint, TrackerBox).
// The stand-in toolkit has no window and delivers no pointer input: nothing here ever receives an
// event, and the detectors that would wait for one say so instead of waiting forever.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class PointerChange(
    @JvmField val id: Long,
    @JvmField val uptimeMillis: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPosition: Long,
    @JvmField val previousPressed: Boolean,
    @JvmField val type: Byte,
) {
    @JvmField var historical: List<Any>? = null
    @JvmField val originalPosition: Long = position
    /** PointerType: 1 Touch (2 Mouse, 3 Stylus, 4 Eraser). */
    @JvmField var pointerType: Int = 1
    private var consumed = false

    fun isConsumed(): Boolean = consumed

    fun consume() {
        consumed = true
    }
}

class PointerEventData(@JvmField val changes: List<Any>, @JvmField val modifierFlags: Int) {
    /** PointerEvent.type (PointerEventType: 4 Enter, 5 Exit); 0 Unknown. */
    @JvmField var type: Byte = 0

    /** PointerEvent.motionEvent: the platform event behind it (none here: no input is delivered). */
    @JvmField var motionEvent: android.view.MotionEvent? = null

    /** InputEventChecker's name for motionEvent. */
    fun inputEvent(): android.view.InputEvent? = motionEvent
}

enum class EventPass { Initial, Main, Final }

class ViewConfig {
    fun longPressTimeoutMillis(): Long = 400L
}

class PointerHandler(@JvmField var lastEvent: PointerEventData)

class PointerScope(@JvmField val handler: PointerHandler) {
    private val configuration = ViewConfig()

    fun viewConfiguration(): ViewConfig = configuration

    suspend fun awaitPointerEvent(pass: EventPass): PointerEventData = noInput()

    suspend fun withTimeoutOrNull(timeMillis: Long, block: Any): Any? = noInput()
}

internal fun noInput(): Nothing =
    throw UnsupportedOperationException("the stand-in toolkit delivers no pointer input")

object GestureHelpers {
    @JvmStatic
    suspend fun drag(scope: PointerScope, pointerId: Long, onDrag: Any): Boolean = noInput()

    @JvmStatic
    suspend fun awaitRelease(scope: PointerScope, pointerId: Long): PointerChange? = noInput()

    // Gives a fixed 8 for every pointer type and ignores the configuration, while Compose takes
    // the configuration's touchSlop and scales it up for a mouse.
    @JvmStatic
    fun touchSlop(configuration: ViewConfig, pointerType: Byte): Float = 8.0f

    /** awaitEachGesture(block) as a Kotlin state machine calls it, with its own continuation. */
    @JvmStatic
    fun awaitEachGesture(scope: PointerScope, block: Any, continuation: kotlin.coroutines.Continuation<*>): Any? = noInput()
}

enum class LongPressOutcome { Timeout, Cancel, Up, Drag }

interface PointerHandlerScope

class PointerInputNode(@JvmField val viewConfiguration: ViewConfig) : PointerHandlerScope

object PointerInputs {
    /**
     * The handler is dropped and only the name and key are kept, while Compose's pointerInput
     * keeps the handler in a node that runs it on input.
     */
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier =
        modifier.then(LayoutElement("pointerInput", key))
}

class HistoricalPoint(@JvmField val uptime: Long, @JvmField val position: Long)

class AxisVelocityTracker {
    @JvmField val samples = arrayOfNulls<Any>(20)
    @JvmField var index = 0
}

class VelocityTracker {
    @JvmField val xAxis = AxisVelocityTracker()
    @JvmField val yAxis = AxisVelocityTracker()
    @JvmField var lastUptime = 0L

    /** Keeps the sample in each axis's ring of the last 20. */
    fun addPosition(uptime: Long, position: Long) {
        xAxis.samples[xAxis.index] = HistoricalPoint(uptime, position shr 32)
        xAxis.index = (xAxis.index + 1) % xAxis.samples.size
        yAxis.samples[yAxis.index] = HistoricalPoint(uptime, position and 0xffffffffL)
        yAxis.index = (yAxis.index + 1) % yAxis.samples.size
    }
}

class TrackerBox(@JvmField val tracker: Any)
