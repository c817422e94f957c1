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
    @JvmField val EFFECT_KEY = SemanticsPropertyKey("ProgressBarRangeInfo")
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
    /** The Boolean property DispatchFunction kind 2 sets to true, and the marker kind 16 sets. */
    @JvmField val booleanKey = SemanticsPropertyKey("booleanKey")
    @JvmField val markerKey = SemanticsPropertyKey("markerKey")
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
    @JvmField val SHOW_TRANSLATION = SemanticsPropertyKey("ShowTextSubstitution")
    @JvmField val CLEAR_TRANSLATION = SemanticsPropertyKey("ClearTextSubstitution")
}

/** The keys of androidx.compose.ui.semantics' testTagsAsResourceId and the explicit class name. */
object TraversalGroup {
    @JvmField val TEST_TAGS_AS_RESOURCE_ID = SemanticsPropertyKey("TestTagsAsResourceId")
    @JvmField val CLASS_NAME = SemanticsPropertyKey("ClassName")
}

/** AccessibilityAction: an action's label (the action itself is not kept). */
class ActionLabel(@JvmField val label: String?) {
    /** The action's function (ContentCaptureTranslationCallback runs it); the stand-in sets none. */
    @JvmField var action: Any? = null
}

/** The property map of a SemanticsConfiguration. */
class ComposeSemantics {
    @JvmField val values = LinkedHashMap<Any?, Any?>()

    fun contains(key: Any?): Boolean = values.containsKey(key)

    fun get(key: Any?): Any? = values[key]
}

/** SemanticsConfiguration: a node's properties and whether it merges its descendants. */
class SemanticsConfiguration : ScriptExt {
    @JvmField val props = ComposeSemantics()
    @JvmField var mergeDescendants = false

    override fun set(key: SemanticsPropertyKey, value: Any?) {
        props.values[key] = value
    }

    fun getOrNull(key: SemanticsPropertyKey): Any? = props.get(key)

    fun require(key: SemanticsPropertyKey): Any? =
        if (props.contains(key)) props.get(key) else throw IllegalStateException("Key not present: " + key.name)
}

/** Role: the role value (Button 0, Checkbox 1, Switch 2, RadioButton 3, Tab 4, Image 5, ...). */
class SemanticsRole(@JvmField val value: Byte) {
    companion object
}

enum class ToggleState { On, Off, Indeterminate }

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

/**
 * LayoutNode as the semantics code reads it; also as a modifier node's coordinator sees it (attached,
 * its view configuration, its modifier nodes, its parent) and as ResourceHolder.kt (TreeNode) applies
 * and reuses it (its owner, children, reuse and semantics state). UiNode keeps one per recorded node.
 */
class LayoutNode2 @JvmOverloads constructor(private val attached: Boolean = false) {
    @JvmField var layoutDirection = LayoutDirection.Ltr

    /** The node's semantics id (AutofillRequester asks autofill for it). */
    @JvmField var id = 0

    /** The layout node above this one; the stand-in builds no layout tree. */
    fun getParent(): LayoutNode2? = null

    /**
     * Always null here, whereas Compose's LayoutNode returns its collapsed semantics configuration
     * when it has semantics modifiers.
     */
    fun getSemanticsConfig(): SemanticsConfiguration? = null

    // As MeasuringLayoutNode (InnerNodeCoordinator) measures it: its lookahead root, measure policy,
    // layout delegate, measure scope, children and the intrinsics policy (the adapter). The stand-in
    // toolkit builds no layout tree, so it has no children and no lookahead.
    class LayoutDelegate {
        @JvmField val measurePassDelegate = MeasurePass()
    }

    @JvmField var lookahead: Any? = null
    @JvmField var measurePolicy: IntrinsicMeasurer = object : IntrinsicMeasurer {}
    @JvmField val layoutDelegate = LayoutDelegate()
    /** Its modifier nodes (NodeChain), whose outer coordinator is the measure scope. */
    @JvmField val nodes = NodeChain(this)
    private val children = NodeList(arrayOfNulls(16))
    private val intrinsicsPolicy by lazy { ComponentAdapter(this, SnapshotStateKt.mutableStateOf(measurePolicy), 18.toByte(), true) }

    /** The intrinsics policy: owner is this node, state its measure policy (ComponentAdapter kind 18). */
    fun getAdapter(): ComponentAdapter = intrinsicsPolicy

    /** The child measurables (childMeasurables), under the first commit's name. */
    fun getDepth(): List<Any?> = emptyList()

    fun getChildren(): NodeList = children

    fun getReversedChildren(): NodeList = children

    fun isPlaced(): Boolean = layoutDelegate.measurePassDelegate.isPlaced

    fun isAttached(): Boolean = attached

    @JvmField val viewConfiguration = ViewConfig()

    /** The node's Density; the stand-in lays nothing out. */
    @JvmField var density: Density? = null

    // The order the node was placed in among its parent's children (UiNode sets it as it records).
    @JvmField var placeOrder = 0

    fun getPlaceOrder(): Int = placeOrder

    /** The owner (the Compose view) it is attached to; none here. */
    @JvmField var owner: OwnerView? = null

    /** What a reused node resets (LayoutNode's subcomposition state); none here. */
    @JvmField var reuseHolder: ReuseHolder? = null
    @JvmField var calculatingSemantics = false
    @JvmField var deactivated = false

    class ReuseHolder {
        fun reset(deactivate: Boolean) {}
    }

    /**
     * Only splices the child into the list: unlike Compose's LayoutNode.insertAt, it neither
     * checks that the child has no parent nor sets its parent or attaches it to an owner.
     */
    fun insertAt(index: Int, child: LayoutNode2) {
        children.add(null)
        System.arraycopy(children.content, index, children.content, index + 1, children.size - 1 - index)
        children.content[index] = child
    }

    /**
     * Drops the children from the end of the range backwards and does nothing more; Compose's
     * removeAt also detaches each removed child.
     */
    fun removeAt(index: Int, count: Int) {
        for (i in index + count - 1 downTo index) {
            children.removeAt(i)
        }
    }

    fun move(from: Int, to: Int, count: Int) {
        if (from == to) {
            return
        }
        for (i in 0 until count) {
            val fromIndex = if (from > to) from + i else from
            val toIndex = if (from > to) to + i else to + count - 2
            insertAt(toIndex, children.removeAt(fromIndex) as LayoutNode2)
        }
    }

    /**
     * Clears the list without detaching any child, unlike Compose's removeAll.
     */
    fun removeAll() {
        children.clear()
    }

    /**
     * Does nothing here; Compose's LayoutNode drops its cached semantics and asks its owner to
     * report the change.
     */
    fun invalidateSemantics() {}

    companion object {
        /** LayoutNode's invalidateMeasurements: nothing is measured here. */
        @JvmStatic
        fun invalidateMeasurements(node: LayoutNode2) {}
    }
}

/** The coordinator a semantics node is drawn by. */
class SemanticsCoordinator {
    /**
     * Always false here; Compose's coordinator answers true when its layer, or a coordinator it is
     * wrapped by, is drawn at alpha zero.
     */
    fun isTransparent(): Boolean = false
}

/** SemanticsNode: id, layout node and configuration; the stand-in node has no parent or children. */
class SemanticsNode(@JvmField val id: Int, @JvmField val layoutNode: LayoutNode2) {
    @JvmField val unmergedConfig = SemanticsConfiguration()

    /** Its outer semantics modifier node, holding the same configuration. */
    @JvmField val holder = SemanticsHolder(unmergedConfig)

    /**
     * Gives the unmerged configuration even for a merging node; Compose's config then also folds
     * in its descendants' properties.
     */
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

    /**
     * Only fills the map: keys and size stay unchanged, unlike SparseArrayCompat.put, which
     * inserts the key in sorted order and grows the size.
     */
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
    /**
     * Always false here; Compose decides from where the children are placed.
     */
    @JvmStatic
    fun isLaidOutHorizontally(children: List<*>): Boolean = false

    /**
     * Sets nothing here; Compose fills the wrapper's collection item info from the node's
     * collection item semantics.
     */
    @JvmStatic
    fun setCollectionItemInfo(wrapper: NodeInfoCompat, node: SemanticsNode) {
    }
}

/** The delegate's per-node helpers (SemanticsUtils_androidKt and the delegate's private functions). */
object SemanticsUtils {
    /** A composition local's value as a node reads it: no providers here, so the key's default. */
    @JvmStatic
    fun currentValueOf(node: Any?, key: CompositionKey): Any? = key.defaultValue

    @JvmStatic
    fun getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey): Any? = config.props.get(key)

    @JvmStatic
    fun getText(node: SemanticsNode): ContentSource? = null

    @JvmStatic
    fun getStateDescription(node: SemanticsNode, resources: android.content.res.Resources): String? = null

    @JvmStatic
    fun isCheckable(node: SemanticsNode): Boolean = node.unmergedConfig.props.contains(SemanticsProperties.TOGGLEABLE_STATE)

    /**
     * Always true here; Compose reports a node as disabled when it has the Disabled property.
     */
    @JvmStatic
    fun isEnabled(node: SemanticsNode): Boolean = true

    @JvmStatic
    fun isScreenReaderFocusable(node: SemanticsNode, resources: android.content.res.Resources): Boolean = false

    @JvmStatic
    fun isImportant(node: SemanticsNode): Boolean = true

    @JvmStatic
    fun isHidden(node: SemanticsNode): Boolean = false

    @JvmStatic
    fun getValue(map: ActionIdMap, key: Int): Any? = map.values[key]

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, text: String): String = builder.append(value).append(text).toString()

    @JvmStatic
    fun castAction(action: Any?): CustomAccessibilityAction = action as CustomAccessibilityAction

    /** The platform class name of a role, as Compose's toLegacyClassName gives it. */
    @JvmStatic
    fun roleClassName(role: Byte): String? = when (role.toInt()) {
        0 -> "android.widget.Button"
        1 -> "android.widget.CheckBox"
        3 -> "android.widget.RadioButton"
        5 -> "android.widget.ImageView"
        6 -> "android.widget.Spinner"
        7 -> "android.widget.NumberPicker"
        else -> null
    }

    /**
     * Always null, whatever handler holds; Compose looks among handler's holders for the one whose
     * layout node has this semantics id.
     */
    @JvmStatic
    fun findAndroidView(handler: AndroidViewsHandler, id: Int): android.view.View? = null

    /** Typeface style of a weight and a font style: bold from weight 600, italic for style 1. */
    @JvmStatic
    fun resolveFontStyle(weight: FontWeight, style: Int): Int =
        (if (weight.weight >= 600) android.graphics.Typeface.BOLD else 0) or (if (style == 1) android.graphics.Typeface.ITALIC else 0)

    /** An sRGB colour's ARGB int (the upper half of the packed value). */
    @JvmStatic
    fun toArgb(color: Long): Int = (color ushr 32).toInt()

    @JvmStatic
    fun setColor(text: android.text.Spannable, color: Long, start: Int, end: Int) {
        if (color != 16L) {
            text.setSpan(android.text.style.ForegroundColorSpan(toArgb(color)), start, end, 33)
        }
    }

    /**
     * Adds no span, so font sizes are lost; Compose adds a size span for any specified size.
     */
    @JvmStatic
    fun setFontSize(text: android.text.Spannable, fontSize: Long, density: Any?, start: Int, end: Int) {
    }

    /**
     * Adds no span; Compose adds a locale span for a specified locale list.
     */
    @JvmStatic
    fun setLocaleList(text: android.text.Spannable, localeList: TextDecoration?, start: Int, end: Int) {
    }

    @JvmStatic
    fun setTextEntryKey(info: AccessibilityNodeInfo) {
        info.isTextEntryKey = true
    }

    @JvmStatic
    fun addApi29Info(wrapper: NodeInfoCompat, node: SemanticsNode) {
    }
}

/** CustomAccessibilityAction(label, action). */
class CustomAccessibilityAction(@JvmField val label: String, @JvmField val action: Function0<*>)

/** A fresh or empty per-node id map. */
object GestureDetectors {
    @JvmField val EMPTY = GestureDetector()

    @JvmStatic
    fun create(): GestureDetector = GestureDetector()
}

/**
 * AnnotatedString, under the first commit's name ContentSource: text with span styles, annotations
 * and links (a layout's, a text field value's and an edit command's text, the text toolbar's
 * content); read as a CharSequence, it is its text.
 */
class ContentSource @JvmOverloads constructor(
    @JvmField val text: String,
    @JvmField val spanStyles: java.util.ArrayList<IdPair>? = null,
    @JvmField val annotations: List<IdPair>? = null,
) : CharSequence by text {
    override fun toString() = text

    fun getLinkAnnotations(end: Int): List<IdPair> =
        annotations.orEmpty().filter { it.item is LinkAnnotation && Ranges.intersects(0, end, it.start, it.end) }
}

/** AnnotatedString.Range: an item over start..end. */
class IdPair(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int)

class VerbatimTtsAnnotation(@JvmField val verbatim: String)

/** LinkAnnotation: a link over a text range (UrlLinkAnnotation is the URL kind); its styles (TextLinkStyles = FourPartKey). */
abstract class LinkAnnotation : AnnotationMarker {
    abstract fun getInteraction(): FourPartKey?
}

/** The clickable span of a non-URL link; the stand-in has no link handler to call. */
class LinkClickableSpan(@JvmField val link: LinkAnnotation) : android.text.style.ClickableSpan() {
    override fun onClick(widget: android.view.View) {
    }
}

/** URLSpanCache: spans made for annotations, kept while the annotation lives. */
class UrlSpanCache {
    @JvmField val urlSpanCache = java.util.WeakHashMap<Any, Any>()
    @JvmField val linkUrlSpanCache = java.util.WeakHashMap<Any, Any>()
    @JvmField val clickableSpanCache = java.util.WeakHashMap<Any, Any>()
}

/** Color as a packed value. */
class ColorSpec(private val packed: Long) {
    fun getValue(): Long = packed

    companion object
}

object ColorFactory {
    @JvmStatic
    fun colorOf(color: Long): ColorSpec = ColorSpec(color)
}

class FontWeight(@JvmField val weight: Int) {
    companion object {
        @JvmField val Normal = FontWeight(400)
    }
}

class FontStyle(@JvmField val value: Int) {
    companion object {
        @JvmField val Normal = FontStyle(0)
    }
}

/** TextDecoration as a mask: 1 underline, 2 line-through. */
class TextDecorationMask(@JvmField val mask: Int) {
    companion object
}

/** The span style's locale list. */
class TextDecoration(@JvmField val locales: List<java.util.Locale>)

/** SpanStyle: what createNodeInfo turns into Android spans. */
class ModelDetails(
    @JvmField val color: ColorSpec,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: FontWeight?,
    @JvmField val fontStyle: FontStyle?,
    @JvmField val geometricTransform: TextGeometricTransform?,
    @JvmField val localeList: TextDecoration?,
    @JvmField val background: Long,
    @JvmField val textDecoration: TextDecorationMask?,
) {
    /** SpanStyle's constructor with its defaults mask: a set bit takes that parameter's default. */
    constructor(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: Any?,
        fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
        geometricTransform: TextGeometricTransform?, localeList: TextDecoration?, background: Long,
        textDecoration: TextDecorationMask?, shadow: Any?, defaults: Int,
    ) : this(
        ColorSpec(if (defaults and 1 != 0) PackedColor.UNSPECIFIED else color),
        if (defaults and 2 != 0) UNSPECIFIED_TEXT_UNIT else fontSize,
        fontWeight, fontStyle, geometricTransform, localeList,
        if (defaults and 2048 != 0) PackedColor.UNSPECIFIED else background,
        textDecoration,
    ) {
        // Only the color, fontSize and background bits of defaults are read, and the nullable
        // parameters are taken as given; fontFeatureSettings, letterSpacing, baselineShift and
        // shadow are dropped, whereas SpanStyle keeps every parameter.
        family = fontFamily as? FontFamilyRef
        synthesis = fontSynthesis as? SynthesisValue
    }

    /** The span style's font family and synthesis (StyledTextNode resolves its typeface from them). */
    @JvmField var family: FontFamilyRef? = null
    @JvmField var synthesis: SynthesisValue? = null

    companion object {
        /** TextUnit.Unspecified packed: no unit, NaN. */
        const val UNSPECIFIED_TEXT_UNIT = 0x7FC00000L
    }
}

/** The embedded Android views of a ComposeView, by layout node. */
class AndroidViewsHandler {
    val layoutNodeToHolder = HashMap<LayoutNode2, android.view.View>()
}

/** SemanticsOwner: the root of the semantics tree. */
class SemanticsOwner(val rootNode: SemanticsNode)

/** The view's lifecycle owner, as the delegate reads it. */
class ComposeViewContext(@JvmField val lifecycleOwner: androidx.lifecycle.LifecycleOwner)

/** The delegate's state: the host view, its node map and the ids it keeps between requests. */
class AccessibilityBridge(@JvmField val view: ComposeView) {
    @JvmField val accessibilityManager =
        view.context.getSystemService(android.content.Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    @JvmField val childOrder = ChildIdMap()
    @JvmField val actionIds = ActionIdMap()
    @JvmField val actionLabels = ActionIdMap()
    @JvmField val traversalBefore = ChildIdMap()
    @JvmField val traversalAfter = ChildIdMap()
    @JvmField val traversalBeforeKey = "android.view.accessibility.extra.EXTRA_DATA_TEST_TRAVERSALBEFORE_VAL"
    @JvmField val spanCache = UrlSpanCache()
    @JvmField var focusedVirtualViewId = Int.MIN_VALUE
    @JvmField var focusedInputId = Int.MIN_VALUE
    @JvmField var cacheNodeInfo = false
    @JvmField var accessibilityFocusedInfo: NodeInfoCompat? = null
    @JvmField var inputFocusedInfo: NodeInfoCompat? = null
    private val nodes = ChildFilter()

    /**
     * Always the same empty map, since nothing fills nodes; Compose's delegate rebuilds it from
     * the semantics tree when it is stale.
     */
    fun currentNodes(): ChildFilter = nodes

    /**
     * An empty Rect here; Compose converts the node's bounds to screen coordinates.
     */
    fun boundsInScreen(entry: SemanticsEntry): Rect = Rect()

    /**
     * Always -1 here, as is selectionEndOf; Compose takes these from the node's text selection
     * range or its accessibility cursor position.
     */
    fun selectionStartOf(node: SemanticsNode): Int = -1

    fun selectionEndOf(node: SemanticsNode): Int = -1

    /**
     * Adds no extras; Compose answers requests such as text character locations here.
     */
    fun addExtraData(virtualViewId: Int, wrapper: NodeInfoCompat, key: String, arguments: android.os.Bundle?) {
    }

    companion object {
        /**
         * Empty, so no custom action gets an id; Compose keeps a fixed list of resource ids for
         * custom actions.
         */
        @JvmField val CUSTOM_ACTION_IDS = CustomActionLimit(IntArray(0))

        @JvmStatic
        fun trimToSize(text: CharSequence): CharSequence = if (text.length > 100000) text.subSequence(0, 100000) else text

        @JvmStatic
        fun getIterableText(node: SemanticsNode): String? = null

        /**
         * Ignores reverseScrolling, as does canScrollBackward; Compose swaps the two checks when
         * the axis scrolls in reverse.
         */
        @JvmStatic
        fun canScrollForward(axis: ScrollAxis): Boolean =
            (axis.value.invoke() as Number).toFloat() < (axis.maxValue.invoke() as Number).toFloat()

        @JvmStatic
        fun canScrollBackward(axis: ScrollAxis): Boolean = (axis.value.invoke() as Number).toFloat() > 0f
    }
}

/** AndroidClipboardManager: the platform clipboard it wraps. */
class ComposeClipboard(val nativeClipboard: android.content.ClipboardManager) {
    fun setClip(entry: android.content.ClipData) {
        nativeClipboard.setPrimaryClip(entry)
    }
}
