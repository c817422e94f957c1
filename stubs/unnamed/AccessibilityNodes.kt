// Stand-ins for Compose's accessibility delegate (AndroidComposeViewAccessibilityDelegateCompat),
// the semantics tree it reads (SemanticsNode, SemanticsConfiguration, SemanticsProperties,
// SemanticsActions) and androidx.core's AccessibilityNodeInfoCompat, as ComponentAdapter's
// createNodeInfo names them. Inert: no semantics tree is recorded (the stand-in composer keeps its
// own UiNode tree), so a bridge holds no nodes and every lookup finds nothing.
package unnamed

import android.graphics.Rect
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo

/** SemanticsPropertyKey: a named key of a node's semantics properties. */
class SemanticsPropertyKey(@JvmField val name: String)

/** SemanticsProperties: the property keys createNodeInfo reads. */
object SemanticsProperties {
    @JvmField val SENSITIVE_DATA = SemanticsPropertyKey("IsSensitiveData")
    @JvmField val EDITABLE_TEXT = SemanticsPropertyKey("EditableText")
    @JvmField val TEXT = SemanticsPropertyKey("Text")
    @JvmField val ROLE = SemanticsPropertyKey("Role")
    @JvmField val ERROR = SemanticsPropertyKey("Error")
    @JvmField val TOGGLEABLE_STATE = SemanticsPropertyKey("ToggleableState")
    @JvmField val SELECTED = SemanticsPropertyKey("Selected")
    @JvmField val CONTENT_DESCRIPTION = SemanticsPropertyKey("ContentDescription")
    @JvmField val TEST_TAG = SemanticsPropertyKey("TestTag")
    @JvmField val HEADING = SemanticsPropertyKey("Heading")
    @JvmField val TEXT_ENTRY_KEY = SemanticsPropertyKey("ContentDataType")
    @JvmField val PASSWORD = SemanticsPropertyKey("Password")
    @JvmField val IS_EDITABLE = SemanticsPropertyKey("IsEditable")
    @JvmField val MAX_TEXT_LENGTH = SemanticsPropertyKey("MaxTextLength")
    @JvmField val FOCUSED = SemanticsPropertyKey("Focused")
    @JvmField val LIVE_REGION = SemanticsPropertyKey("LiveRegion")
    @JvmField val SHAPE = SemanticsPropertyKey("Shape")
    @JvmField val PROGRESS_RANGE_INFO = SemanticsPropertyKey("ProgressBarRangeInfo")
    @JvmField val COLLECTION_INFO = SemanticsPropertyKey("CollectionInfo")
    @JvmField val SELECTABLE_GROUP = SemanticsPropertyKey("SelectableGroup")
    @JvmField val HORIZONTAL_SCROLL_AXIS_RANGE = SemanticsPropertyKey("HorizontalScrollAxisRange")
    @JvmField val VERTICAL_SCROLL_AXIS_RANGE = SemanticsPropertyKey("VerticalScrollAxisRange")
    @JvmField val PANE_TITLE = SemanticsPropertyKey("PaneTitle")
}

/** SemanticsActions: the action keys createNodeInfo reads. */
object SemanticsActions {
    @JvmField val ON_CLICK = SemanticsPropertyKey("OnClick")
    @JvmField val ON_LONG_CLICK = SemanticsPropertyKey("OnLongClick")
    @JvmField val COPY_TEXT = SemanticsPropertyKey("CopyText")
    @JvmField val SET_TEXT = SemanticsPropertyKey("SetText")
    @JvmField val ON_IME_ACTION = SemanticsPropertyKey("PerformImeAction")
    @JvmField val CUT_TEXT = SemanticsPropertyKey("CutText")
    @JvmField val PASTE_TEXT = SemanticsPropertyKey("PasteText")
    @JvmField val SET_SELECTION = SemanticsPropertyKey("SetSelection")
    @JvmField val GET_TEXT_LAYOUT_RESULT = SemanticsPropertyKey("GetTextLayoutResult")
    @JvmField val SET_PROGRESS = SemanticsPropertyKey("SetProgress")
    @JvmField val SCROLL_BY = SemanticsPropertyKey("ScrollBy")
    @JvmField val EXPAND = SemanticsPropertyKey("Expand")
    @JvmField val COLLAPSE = SemanticsPropertyKey("Collapse")
    @JvmField val DISMISS = SemanticsPropertyKey("Dismiss")
    @JvmField val CUSTOM_ACTIONS = SemanticsPropertyKey("CustomActions")
}

/** The keys of androidx.compose.ui.semantics' testTagsAsResourceId and the explicit class name. */
object TraversalGroup {
    @JvmField val TEST_TAGS_AS_RESOURCE_ID = SemanticsPropertyKey("TestTagsAsResourceId")
    @JvmField val CLASS_NAME = SemanticsPropertyKey("ClassName")
}

/** AccessibilityAction: an action's label (the action itself is not kept). */
class ActionLabel(@JvmField val label: String?)

/** The property map of a SemanticsConfiguration. */
class ComposeSemantics {
    @JvmField val values = LinkedHashMap<Any?, Any?>()

    fun contains(key: Any?): Boolean = values.containsKey(key)

    fun get(key: Any?): Any? = values[key]
}

/** SemanticsConfiguration: a node's properties and whether it merges its descendants. */
class SemanticsConfiguration {
    @JvmField val props = ComposeSemantics()
    @JvmField var mergeDescendants = false

    fun require(key: SemanticsPropertyKey): Any? =
        if (props.contains(key)) props.get(key) else throw IllegalStateException("Key not present: " + key.name)
}

/** Role: the role value (Button 0, Checkbox 1, Switch 2, RadioButton 3, Tab 4, Image 5, ...). */
class SemanticsRole(@JvmField val value: Byte) {
    companion object
}

enum class ToggleState { On, Off, Indeterminate }

enum class LayoutDirection { Ltr, Rtl }

/** LiveRegionMode (Polite, Assertive). */
class LiveRegionMode(@JvmField val value: Int) {
    companion object
}

/** ProgressBarRangeInfo(current, range). */
class ProgressSemantics(@JvmField val current: Float, @JvmField val range: ProgressRange) {
    companion object {
        @JvmField val INDETERMINATE = ProgressSemantics(0f, ProgressRange(0f, 0f))
    }
}

class ProgressRange(@JvmField val start: Float, @JvmField val end: Float)

/** CollectionInfo(rowCount, columnCount). */
class CollectionInfoHolder(@JvmField val rowCount: Int, @JvmField val columnCount: Int)

/** ScrollAxisRange: current and maximum scroll values, read through functions. */
class ScrollAxis(@JvmField val value: Function0<*>, @JvmField val maxValue: Function0<*>, @JvmField val reverseScrolling: Boolean)

/** LayoutNode as the semantics code reads it. */
class LayoutNode2 {
    @JvmField var layoutDirection = LayoutDirection.Ltr

    fun getParent(): LayoutNode2? = null

    fun getSemanticsConfig(): SemanticsConfiguration? = null
}

/** The coordinator a semantics node is drawn by. */
class SemanticsCoordinator {
    fun isTransparent(): Boolean = false
}

/** SemanticsNode: id, layout node and configuration; the stand-in node has no parent or children. */
class SemanticsNode(@JvmField val id: Int, @JvmField val layoutNode: LayoutNode2) {
    @JvmField val unmergedConfig = SemanticsConfiguration()

    fun getConfig(): SemanticsConfiguration = unmergedConfig

    fun getParent(): SemanticsNode? = null

    fun isFake(): Boolean = false

    fun isMergingDescendants(): Boolean = unmergedConfig.mergeDescendants

    fun findCoordinator(): SemanticsCoordinator = SemanticsCoordinator()

    companion object {
        @JvmStatic
        fun getChildren(flags: Int, node: SemanticsNode): List<SemanticsNode> = emptyList()
    }
}

/** SemanticsNodeWithAdjustedBounds. */
class SemanticsEntry(@JvmField val node: SemanticsNode)

/** The bridge's id -> node map (an IntObjectMap). */
class ChildFilter {
    @JvmField val entries = HashMap<Int, SemanticsEntry>()

    fun contains(id: Int): Boolean = entries.containsKey(id)

    fun get(id: Int): Any? = entries[id]
}

/** An IntIntMap whose missing keys read -1. */
class ChildIdMap {
    @JvmField val values = HashMap<Int, Int>()

    fun put(key: Int, value: Int) {
        values[key] = value
    }

    fun get(key: Int): Int = values[key] ?: -1
}

/** A SparseArrayCompat keyed by virtual view id: sorted keys, size and values. */
class ActionIdMap {
    @JvmField var keys = IntArray(0)
    @JvmField var size = 0
    @JvmField val values = HashMap<Int, Any?>()

    fun put(key: Int, value: Any?) {
        values[key] = value
    }
}

/** The custom action ids the bridge hands out (an IntList). */
class CustomActionLimit(@JvmField val values: IntArray) {
    @JvmField val size = values.size

    fun get(index: Int): Int = values[index]
}

/** AccessibilityNodeInfoCompat: wraps the platform node and records its ids and class name. */
class NodeInfoCompat(@JvmField val info: AccessibilityNodeInfo) {
    @JvmField var parentId = -1
    @JvmField var virtualId = -1

    fun setClassName(name: CharSequence?) {
        info.className = name
    }

    fun getText(): CharSequence? = info.text

    fun setBooleanProperty(property: Int, value: Boolean) {
        val extras = info.extras
        val key = "androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY"
        val flags = extras.getInt(key, 0) and property.inv()
        extras.putInt(key, flags or if (value) property else 0)
    }

    fun addAction(action: AccessibilityActionCompat) {
        info.addAction(AccessibilityNodeInfo.AccessibilityAction(action.id, action.label))
    }
}

/** AccessibilityNodeInfoCompat.AccessibilityActionCompat: an action id with its label. */
class AccessibilityActionCompat(@JvmField val id: Int, @JvmField val label: CharSequence?) {
    companion object {
        @JvmField val ACCESSIBILITY_FOCUS = AccessibilityActionCompat(64, null)
        @JvmField val CLEAR_ACCESSIBILITY_FOCUS = AccessibilityActionCompat(128, null)
        @JvmField val SCROLL_FORWARD = AccessibilityActionCompat(4096, null)
        @JvmField val SCROLL_BACKWARD = AccessibilityActionCompat(8192, null)
        @JvmField val SCROLL_UP = AccessibilityActionCompat(android.R.id.accessibilityActionScrollUp, null)
        @JvmField val SCROLL_DOWN = AccessibilityActionCompat(android.R.id.accessibilityActionScrollDown, null)
        @JvmField val SCROLL_LEFT = AccessibilityActionCompat(android.R.id.accessibilityActionScrollLeft, null)
        @JvmField val SCROLL_RIGHT = AccessibilityActionCompat(android.R.id.accessibilityActionScrollRight, null)
    }
}

/** AccessibilityNodeInfo calls added in API 34. */
object AccessibilityApi34 {
    @JvmStatic
    fun isRequestFromTool(manager: AccessibilityManager): Boolean = manager.isRequestFromAccessibilityTool

    @JvmStatic
    fun setDataSensitive(info: AccessibilityNodeInfo, sensitive: Boolean) {
        info.isAccessibilityDataSensitive = sensitive
    }
}

/** AccessibilityNodeInfo calls added in API 30. */
object AccessibilityCompat2 {
    @JvmStatic
    fun setStateDescription(info: AccessibilityNodeInfo, description: CharSequence?) {
        info.stateDescription = description
    }
}

/** The delegate's debug log. */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        android.util.Log.d("AccessibilityDelegate", message)
    }
}

/** Range checks of annotated text. */
object Ranges {
    @JvmStatic
    fun intersects(start: Int, end: Int, otherStart: Int, otherEnd: Int): Boolean =
        maxOf(start, otherStart) < minOf(end, otherEnd) || (start == end || otherStart == otherEnd) &&
            (otherStart in start..end || start in otherStart..otherEnd)
}

/** Collection semantics helpers of the delegate. */
object CollectionInfoUtils {
    @JvmStatic
    fun isLaidOutHorizontally(children: List<*>): Boolean = false

    @JvmStatic
    fun setCollectionItemInfo(wrapper: NodeInfoCompat, node: SemanticsNode) {
    }
}
