/*
 * Gathers static helpers for a Compose-based Android UI: pointer predicates and the mouse, touch
 * and long-press text-selection loops, velocity sampling, ellipsis and line math on a platform
 * Layout, number parsing and formatting, and composables for app bars, badges, list rows and
 * dialogs driven by a view model's state flow. Every composable follows one pattern. It opens a
 * restart group under a fixed key and folds per-parameter change bits into dirty. It then runs its
 * body or skips to the group end, and finally registers a listener that calls itself again with
 * the same arguments. Remembered values are read in a fixed slot order and compared by identity
 * with SlotMarkers.empty, so reordering them inside a function misaligns the slots. The gesture
 * loops share the changedToDown and changedToUp predicates, and after a finished drag they consume
 * the release so other handlers don't see it again. Small private extensions at the end map the
 * member names the bodies use onto the library classes.
 */
package unnamed

import android.annotation.SuppressLint
import unnamed.Density as DensityInfo
import unnamed.PackedColor as ColorBox
import unnamed.PackedOffset as Offsets
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import android.content.Context
import android.content.pm.PackageItemInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Paint
import android.icu.text.DisplayContext
import android.icu.text.RelativeDateTimeFormatter
import android.icu.util.ULocale
import android.os.Build
import android.text.Layout
import android.view.inputmethod.HandwritingGesture
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt
import unnamed.ContactPropertyKind as MatchReason
import unnamed.MoveSource as MatchInfo
import unnamed.PreviewNothingNew as EmptyState
import unnamed.SurfaceContentLambda as ContentLambda
import unnamed.Composer
import unnamed.Composer as ComposeScope
import unnamed.ComposerImpl as ComposeRecorder
import unnamed.Modifier as UiModifier
import unnamed.TextComposables as Texts
import unnamed.ThemeLocals
import unnamed.ThemeLocals as TypographyLocals
import unnamed.DragSelectionListener as DragObserver
import unnamed.SidesPresets as SelectionAdjustments
import unnamed.SidesPresets as AdjustmentDefaults
import unnamed.ContentSource as AnnotatedText
import unnamed.SelectionManager as SelectionState
import unnamed.HandleOffsetProvider as HandlePositionProvider
import unnamed.Clock as PositionProvider
import unnamed.ResolvedDirection as HandleDirection
import unnamed.Dialogs as PlatformSupport
import unnamed.SnapshotStateKt
import unnamed.SnapshotStateKt as StateHelpers
import unnamed.Preconditions
import unnamed.Preconditions as Callbacks
import unnamed.PreviewImportSteps as QueueViewModel
import unnamed.PreviewLoading as LoadingState
import unnamed.PreviewEmpty as IdleState
import unnamed.PreviewResult as ReadyState
import unnamed.ColorInfo as StatusBadge
import unnamed.DefaultValuesCompanion as Alignments
import unnamed.LocalEntry as Arrangements
import unnamed.SettingsSupplier as ToggleHandler
import unnamed.ActionDispatcher as BoundReference0
import unnamed.SwitchLambda as BadgeLambda
import unnamed.StatusMessageProvider as DismissLambda
import unnamed.TextStyle as TextStyleSpec
import unnamed.StringsHelper as TextFormat
import unnamed.CoroutineBlock as SuspendBlock
import kotlin.jvm.internal.FunctionReferenceImpl
import java.util.Arrays
import kotlin.UInt as UnsignedInt
import kotlin.ULong as UnsignedLong

abstract class ComposeUtils {
    abstract fun execute()

    companion object {

        // Tells whether parenthesized is raw wrapped in exactly one outer pair of parentheses,
        // with optional spaces inside the pair. Two equal strings also count as a match.
        @JvmStatic
        fun matchesParenthesized(parenthesized: String, raw: String): Boolean {
            if (parenthesized == raw) return true
            if (parenthesized.isEmpty()) return false
            // Tracks nesting depth, which may return to zero only at the last character. So
            // "(a)(b)" fails at index 2, while "((a))" passes and compares "(a)" with raw.
            var depth = 0
            parenthesized.forEachIndexed { index, char ->
                if (index == 0 && char != '(') {
                    return false
                }
                when (char) {
                    '(' -> depth++
                    ')' -> {
                        depth--
                        if (depth == 0 && index != parenthesized.length - 1) {
                            return false
                        }
                    }
                }
            }
            // An unclosed pair such as "((a)" leaves depth at 1 and is rejected.
            if (depth != 0) {
                return false
            }
            // Strips the outer pair and trims what remains, so "( x )" matches "x".
            return parenthesized.substring(1, parenthesized.length - 1).trim() == raw
        }

        // Sums x[i]*y[i] over x's indices, so y must be at least as long as x or indexing throws.
        // Example: [1,2]·[3,4] gives 11. solvePolynomialFit uses it both for projections and for
        // vector lengths.
        @JvmStatic
        fun dotProduct(x: FloatArray, y: FloatArray): Float {
            var result = 0f
            for (i in x.indices) {
                result += x[i] * y[i]
            }
            return result
        }

        // Emits every element of the channel to the collector in order. When consume is true, it
        // cancels the channel once iteration ends, whether that end is normal or a failure.
        @JvmStatic
        suspend fun consumeEach(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) {
            // A FailedCollector rethrows its stored error before the channel is touched. In that
            // case the channel stays uncancelled even when consume is true.
            if (collector is FailedCollector) {
                throw collector.error
            }
            try {
                val iterator = channel.iterator()
                while (iterator.hasNext()) {
                    collector.emit(iterator.next())
                }
            } catch (e: Throwable) {
                // Any throwable reaches here, including one thrown by emit. With consume set, the
                // channel is cancelled with the exception itself if it is already a
                // CancellationException, otherwise with a new one that carries it as cause. The
                // original is then rethrown unchanged.
                if (consume) {
                    val cause = (e as? CancellationException)
                        ?: CancellationException("Channel was consumed, consumer had failed").apply {
                            initCause(e)
                        }
                    channel.cancel(cause)
                }
                throw e
            }
            if (consume) {
                channel.cancel(null)
            }
        }

        // Returns 3 (failed) without fallback text, otherwise commits it and returns 5 (fallback)
        @JvmStatic
        fun handleFallbackGesture(gesture: HandwritingGesture, callback: CallbackLambda): Int {
            val fallbackText = gesture.fallbackText ?: return 3
            callback.accept(CommitTextCommand(fallbackText, 1))
            return 5
        }

        // Uses node only to find its owner, then returns that owner's active focus target, which
        // need not be node itself. A missing or detached target yields null.
        @JvmStatic
        fun findFocusedNode(node: FocusTarget): FocusTarget? {
            val focused =
                ((ComposeSupport.requireOwner(node) as OwnerView).focusOwner as FocusController).activeFocusTarget()
            if (focused != null && focused.isAttached) {
                return focused
            }
            return null
        }

        // Returns node's focus rectangle in its own layout coordinates. It returns Bounds.zero
        // when node is detached, has no coordinator, or the coordinator's coordinates are not
        // attached.
        @JvmStatic
        fun focusedRectOf(node: FocusTarget): Bounds {
            val zero = Bounds.zero
            if (!node.isAttached) {
                return zero
            }
            val coordinator = node.coordinator
            if (coordinator != null) {
                val coordinates = CoreHelpers.coordinatesOf(coordinator)
                if (coordinates.isAttached()) {
                    return node.focusRect(coordinates)
                }
            }
            return zero
        }

        // Formats a collection as the body of a brace block. Items are joined by ",\n" between a
        // leading and a trailing newline, indented with prependIndent, then closed with "},". An
        // empty collection gives just " }".
        @JvmStatic
        fun formatCollectionBlock(collection: Collection<*>): String =
            if (!collection.isEmpty()) TextFormat.indent(collection.joinToString(",\n", "\n", "\n")) + "}," else " }"

        @JvmStatic
        fun copyBounds(record: BoundsRecord): BoundsPair {
            return BoundsPair(record.start, record.end)
        }

        // Depth-first search for the first child focus target that can take focus
        @JvmStatic
        fun findFocusTarget(target: FocusTarget): FocusTarget? {
            // Searches the node's descendants depth-first for an attached focus target whose
            // focusState ordinal is 0, 1 or 2, and returns the first one found. It returns null
            // when none qualifies or the starting node is detached.
            val attached = target.node.isAttached
            if (attached) {
                if (!attached) {
                    Preconditions.throwIllegalState("visitChildren called on an unattached node")
                }
                // Work stack with room for 16 nodes before it grows. Entries are taken from its
                // end, so the most recently pushed node is visited first.
                val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                val self = target.node
                val child = self.child
                // Without a direct child node, the search starts from whatever addChildren pushes
                // for self.
                if (child == null) {
                    ComposeSupport.addChildren(stack, self)
                } else {
                    stack.add(child)
                }
                while (true) {
                    var size = stack.size
                    if (size == 0) {
                        return null
                    }
                    size--
                    var current: ModifierNode? = stack.removeAt(size) as ModifierNode
                    // When the popped node's aggregate kind set lacks bit 0x400, nothing in its
                    // chain carries that bit. Only the children that addChildren pushes for it are
                    // searched further.
                    if ((current!!.aggregateChildKindSet and 0x400) == 0) {
                        ComposeSupport.addChildren(stack, current)
                        continue
                    }
                    // Walks down the child chain to the first node whose own kind set has the bit.
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            var branches: NodeVector? = null
                            while (current != null) {
                                // Attached targets are judged by focusState ordinal: 0, 1 and 2
                                // end the search with this node, 3 moves on to the next saved
                                // branch, and any other ordinal reaches Checks.unreachable.
                                // Detached targets are skipped.
                                if (current is FocusTarget) {
                                    if (current.node.isAttached) {
                                        val ordinal = current.focusState().ordinal
                                        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                            return current
                                        }
                                        if (ordinal != 3) {
                                            Checks.unreachable()
                                            return null
                                        }
                                    }
                                } else if ((current.kindSet and 0x400) != 0 && current is DelegatingModifierNode) {
                                    // A delegating node that carries the bit is opened up, and its
                                    // first matching delegate becomes current. Once a second match
                                    // appears, current and every later match are saved in branches
                                    // so they can be popped one at a time.
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (branches == null) {
                                                    branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    branches.add(current)
                                                    current = null
                                                }
                                                branches.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one matching delegate, the loop continues on
                                    // that delegate directly and branches stays untouched.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Takes the next saved delegate. The result is null when branches
                                // is empty or was never created, which ends this chain.
                                current = ComposeSupport.popOrNull(branches)
                            }
                            // Only the first node with the bit in a chain is examined. Once its
                            // delegates run out, the search returns to the stack instead of going
                            // further down that chain.
                            break
                        }
                        current = current.child
                    }
                }
            }
            return null
        }

        // Gives the horizontal shift for an ellipsized left-to-right line whose left edge is
        // negative; every other line gets 0. It takes the text width up to the ellipsis start,
        // adds the width of Char(8230) measured with paint, and places that span within the layout
        // width. Example: lineLeft -20, width 200, primary horizontal 150 at the ellipsis start
        // and a measured width of 10 give 170+10=180. The result is 20+(200-180)=40, or 20+10=30
        // when the paragraph is centered.
        @JvmStatic
        fun getEllipsisOffsetLeft(l: Layout, line: Int, paint: Paint): Float {
            val left = l.getLineLeft(line)
            if (l.getEllipsisCount(line) > 0 &&
                l.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT && left < 0
            ) {
                val start = l.getLineStart(line)
                // getEllipsisStart is relative to the line, so the line's start offset is added to
                // turn it into a text offset.
                val start1 = l.getEllipsisStart(line) + start
                val lineLeft = l.getPrimaryHorizontal(start1) - left
                val ellipsisWidth = paint.measureText(Char(8230).toString()) + lineLeft
                val pAlignment = l.getParagraphAlignment(line)
                return if (pAlignment == Layout.Alignment.ALIGN_CENTER) {
                    abs(left) + (l.width - ellipsisWidth) / 2F
                } else {
                    abs(left) + (l.width - ellipsisWidth)
                }
            }
            return 0.0f
        }

        // Mirror of getEllipsisOffsetLeft for right-to-left lines whose right edge lies beyond the
        // layout width; the result is a negative shift there and 0 otherwise. Example: width 200,
        // lineRight 220, primary horizontal 60 at the ellipsis start and a measured width of 10
        // give rightWidth 160+10=170. The result is (200-220)-(200-170) = -50, or -20-15 = -35
        // when centered.
        @JvmStatic
        fun getEllipsisOffsetRight(l: Layout, line: Int, paint: Paint): Float {
            if (l.getEllipsisCount(line) > 0) {
                val isRtlChar = l.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT
                if (isRtlChar && l.width < l.getLineRight(line)) {
                    val ellipsisStart = l.getLineStart(line)
                    val start1 = l.getEllipsisStart(line) + ellipsisStart
                    val lineRight = l.getPrimaryHorizontal(start1)
                    val ellipsisRight = l.getLineRight(line) - lineRight
                    val rightWidth = ellipsisRight + paint.measureText(Char(8230).toString())
                    val pAlignment = l.getParagraphAlignment(line)
                    return if (pAlignment == Layout.Alignment.ALIGN_CENTER) {
                        (l.width - l.getLineRight(line)) - (l.width - rightWidth) / 2F
                    } else {
                        l.width - l.getLineRight(line) - (l.width - rightWidth)
                    }
                }
            }
            return 0.0f
        }

        // Reads the platform's emoji consistency set by reflection. An empty set is returned when
        // the class or method can't be found or invoked, when the result is not a Set, or when any
        // element is not an IntArray.
        @SuppressLint("PrivateApi")
        @JvmStatic
        fun loadEmojiConsistencySet(): Set<IntArray> {
            return runCatching {
                val emojiConsistency = Class.forName("android.text.EmojiConsistency")
                val getEmojiConsistencySet = emojiConsistency.getMethod("getEmojiConsistencySet")
                val emojiConsistencySet = getEmojiConsistencySet.invoke(null)

                @Suppress("UNCHECKED_CAST")
                val emojiConsistencySetCasted = emojiConsistencySet as? Set<IntArray>
                // The return inside runCatching leaves the whole function, because runCatching is
                // inline.
                if (emojiConsistencySetCasted?.any { it !is IntArray } == true) {
                    return emptySet()
                }
                emojiConsistencySetCasted
            }.getOrElse { emptySet() } ?: emptySet()
        }

        @JvmStatic
        fun adjustLineForOffset(l: Layout, offset: Int, trailing: Boolean): Int {
            if (offset <= 0) return 0
            if (offset >= l.text.length) return l.lineCount - 1
            val line = l.getLineForOffset(offset)
            val lineStart = l.getLineStart(line)
            val lineEnd = l.getLineEnd(line)
            val isLineStartOffset = lineStart == offset
            val isLineEndOffset = lineEnd == offset
            return when {
                isLineStartOffset && trailing -> line - 1
                isLineStartOffset -> line
                isLineEndOffset && !trailing -> line + 1
                else -> line
            }
        }

        // Returns the last value reachable from start in whole steps without passing end, the same
        // last element a Kotlin progression has. Example: start 0, end 10, step 3 gives 10-((1-0)
        // mod 3)=9, and start 10, end 0, step -3 gives 0+((1-0) mod 3)=1. When end lies on the
        // wrong side of start, end comes back unchanged. A zero step is reported through
        // throwIllegalArgument.
        @JvmStatic
        fun alignToStep(start: Int, end: Int, step: Int): Int {
            return when {
                step > 0 -> if (start < end) {
                    // mod keeps remainders non-negative even for negative operands (-2 mod 3 is
                    // 1), so the formula also holds when start or end is negative.
                    val endMod = end.mod(step)
                    val startMod = start.mod(step)
                    val diff = (endMod - startMod).mod(step)
                    end - diff
                } else {
                    end
                }
                step < 0 -> if (start > end) {
                    val endMod = end.mod(-step)
                    val startMod = start.mod(-step)
                    val diff = (startMod - endMod).mod(-step)
                    end + diff
                } else {
                    end
                }
                else -> {
                    Callbacks.throwIllegalArgument("Step is zero.")
                    0
                }
            }
        }

        // True only when node has a coordinator whose layout node is both placed and attached. A
        // missing coordinator or layout node gives false, because null == true is false.
        @JvmStatic
        fun canScrollBothWays(node: FocusTarget): Boolean =
            node.coordinator?.layoutNode?.isPlaced() == true &&
                node.coordinator?.layoutNode?.isAttached() == true

        // Tests whether a pointer lies outside a box of the packed size, with width in the high 32
        // bits and height in the low 32 bits. The position and extendedTouchPadding pack two float
        // bit patterns in the same way. The padding widens the box on every side only when
        // change.type is 1; other types use the bare box. Example: width 100, x padding 10 and
        // type 1 make x=105 inside and x=111 outside; with any other type, 105 is already outside.
        @JvmStatic
        fun isOutsideBounds(change: PointerChange, size: Long, extendedTouchPadding: Long): Boolean {
            val touchFactor = if (change.type == 1.toByte()) 1 else 0
            val position = change.position
            val x = Float.fromBits((position shr 32).toInt())
            val y = Float.fromBits((position and 0xffffffffL).toInt())
            val paddingX = Float.fromBits((extendedTouchPadding shr 32).toInt())
            val factor = touchFactor.toFloat()
            val horizontal = paddingX * factor
            val vertical = Float.fromBits((extendedTouchPadding and 0xffffffffL).toInt()) * factor
            return (x < -horizontal) or (x > (size shr 32).toInt() + horizontal) or (y < -vertical) or
                (y > (size and 0xffffffffL).toInt() + vertical)
        }

        // True when the handle for the chosen end of the selection lies inside the visible bounds
        // of the laid-out text, edges included. It is false while no layout holder or coordinates
        // exist.
        @JvmStatic
        fun hasCursorInView(state: SelectionState, isStartHandle: Boolean): Boolean {
            val holder = state.layoutHolder
            if (holder != null) {
                val coordinates = holder.coordinates()
                if (coordinates != null) {
                    return MiscUtils.containsInclusive(
                        MiscUtils.visibleBounds(coordinates),
                        state.handlePosition(isStartHandle)
                    )
                }
            }
            return false
        }

        // Checks only the first nine entries. Longer arrays pass whatever their later values are,
        // and shorter ones throw ArrayIndexOutOfBoundsException.
        @JvmStatic
        fun isAllZero(values: LongArray): Boolean {
            for (i in 0 until 9) {
                if (values[i] != 0L) {
                    return false
                }
            }
            return true
        }

        // Joins the items with "," on one line and indents it, then appends a separately indented
        // " }" with no line break. Example: [a, b] gives the indented "a,b" followed directly by
        // the indented brace.
        @JvmStatic
        fun joinWithBrace(collection: Collection<*>): String =
            TextFormat.indent(collection.joinToString(",")) + TextFormat.indent(" }")

        // Same as joinWithBrace, but closes with an indented "}," so another entry can follow.
        @JvmStatic
        fun joinWithTrailingBrace(collection: Collection<*>): String =
            TextFormat.indent(collection.joinToString(",")) + TextFormat.indent("},")

        // Runs the mouse text-selection gesture for the first change of a press event. With bit 1
        // of modifierFlags set, the press extends the existing selection; otherwise it starts a
        // new selection whose granularity follows the click count. In both paths onDragDone runs
        // in finally, so it also runs on cancellation. The up changes of the last event are
        // consumed after a completed drag.
        @JvmStatic
        suspend fun consumeDragGesture(
            scope: PointerScope,
            observer: MouseSelectionObserver,
            clicks: ClickCounter,
            event: PointerEventData,
        ) {
            val down = event.changes[0] as PointerChange
            // If the observer declines the extension, the function returns without consuming the
            // press, leaving it to other handlers.
            if ((event.modifierFlags and 1) != 0) {
                if (!observer.onExtend(down.position)) {
                    return
                }
                try {
                    // The down is consumed only once onExtend has accepted it.
                    down.consume()
                    val pointerId = down.id
                    if (GestureHelpers.drag(scope, pointerId, CallbackLambda(observer, 8.toByte()))) {
                        val changes = scope.handler.lastEvent.changes
                        val size = changes.size
                        for (i in 0 until size) {
                            val change = changes[i] as PointerChange
                            if (changedToUp(change)) {
                                change.consume()
                            }
                        }
                    }
                } finally {
                    observer.onDragDone()
                }
                return
            }

            // One click keeps DEFAULT, two choose ALTERNATE, and three or more choose paragraph.
            val none = SelectionAdjustments.DEFAULT
            val adjustment = when (clicks.clickCount) {
                1 -> none
                2 -> SelectionAdjustments.ALTERNATE
                else -> SelectionAdjustments.paragraph
            }
            if (!observer.onStart(down.position, adjustment, clicks.clickCount)) {
                return
            }
            try {
                // Starts true for double and triple clicks. SelectionDragLambda receives this same
                // Ref, and the value it leaves there decides below whether the release is
                // consumed.
                val othersMoved = Ref.BooleanRef()
                othersMoved.value = adjustment != none
                val pointerId = down.id
                val dragged = GestureHelpers.drag(
                    scope,
                    pointerId,
                    SelectionDragLambda(observer, adjustment, othersMoved, 8.toByte())
                )
                // A single click whose flag stayed false leaves the release unconsumed.
                if (dragged && othersMoved.value) {
                    val changes = scope.handler.lastEvent.changes
                    val size = changes.size
                    for (i in 0 until size) {
                        val change = changes[i] as PointerChange
                        if (changedToUp(change)) {
                            change.consume()
                        }
                    }
                }
            } finally {
                observer.onDragDone()
            }
        }

        // Optionally widens range across neighbouring spaces, then sends one composite command.
        // The command puts the cursor at the range's end and deletes range-length characters
        // before it, removing the range's text. Start is stored in the high 32 bits of range and
        // end in the low 32 bits.
        @JvmStatic
        fun selectWordAt(
            range: Long,
            annotated: AnnotatedText,
            adjustBoundary: Boolean,
            callback: CallbackLambda,
        ) {
            var adjustedRange = range
            if (adjustBoundary) {
                var start = (adjustedRange shr 32).toInt()
                var end = (adjustedRange and 0xffffffffL).toInt()
                // Positions outside the text are read as code point 10.
                var codePointBeforeStart = if (start > 0) Character.codePointBefore(annotated, start) else 10
                var codePointAtEnd = 10
                if (end < annotated.text.length) {
                    codePointAtEnd = Character.codePointAt(annotated, end)
                }
                // If the character before start is a space and the one at end is whitespace or
                // punctuation, start moves left across the run of spaces and stops at 0.
                if (CoreHelpers.isSpaceExceptNewline(codePointBeforeStart) &&
                    (CoreHelpers.isWhitespaceCodePoint(codePointAtEnd) ||
                        CoreHelpers.isPunctuationCodePoint(codePointAtEnd))
                ) {
                    do {
                        // charCount steps over a whole surrogate pair, so a supplementary code
                        // point is never split.
                        start -= Character.charCount(codePointBeforeStart)
                        if (start == 0) {
                            break
                        }
                        codePointBeforeStart = Character.codePointBefore(annotated, start)
                    } while (CoreHelpers.isSpaceExceptNewline(codePointBeforeStart))
                    adjustedRange = TextRanges.of(start, end)
                } else if (CoreHelpers.isSpaceExceptNewline(codePointAtEnd) &&
                    (CoreHelpers.isWhitespaceCodePoint(codePointBeforeStart) ||
                        CoreHelpers.isPunctuationCodePoint(codePointBeforeStart))
                ) {
                    // Otherwise, if the character at end is a space and the one before start is
                    // whitespace or punctuation, end moves right across spaces and stops at the
                    // text length.
                    while (true) {
                        end += Character.charCount(codePointAtEnd)
                        if (end != annotated.text.length) {
                            codePointAtEnd = Character.codePointAt(annotated, end)
                            if (CoreHelpers.isSpaceExceptNewline(codePointAtEnd)) {
                                continue
                            }
                        }
                        adjustedRange = TextRanges.of(start, end)
                        break
                    }
                }
            }
            // Example: an adjusted range (1, 3) sets the selection to 3..3 and then deletes the 2
            // characters before it, at offsets 1 and 2.
            val end = (adjustedRange and 0xffffffffL).toInt()
            val setSelection = SetSelectionCommand(end, end)
            val length = TextRanges.length(adjustedRange)
            val commands = arrayOf<EditCommand>(setSelection, DeleteSurroundingTextCommand(length, 0))
            callback.accept(CompositeCommand(commands))
        }

        // Reads Resources from the AndroidLocals.resources composition local and formats the
        // plural string for quantity with formatArgs. It therefore needs the current composer.
        @JvmStatic
        fun getQuantityStringRes(resId: Int, quantity: Int, formatArgs: Array<Any?>, composer: ComposeScope): String =
            ((composer as ComposeRecorder).consume(AndroidLocals.resources) as Resources)
                .getQuantityString(resId, quantity, *formatArgs)

        // Least-squares fit of y against x over the first count points, writing the coefficients
        // into coeffs with the constant term first. The degree is count-1 capped at 2, so 1 point
        // gives a constant, 2 a line and 3 or more a quadratic. Basis rows 1, x, x² are made
        // orthonormal by Gram–Schmidt, the projections form an upper-triangular system, and back
        // substitution solves it. Example: points (0,1) and (1,3) give coeffs[0]=1 and
        // coeffs[1]=2. coeffs must hold degree+1 entries; entries above the degree keep their old
        // values.
        @JvmStatic
        fun solvePolynomialFit(x: FloatArray, y: FloatArray, count: Int, coeffs: FloatArray) {
            // Zero points are reported through throwIllegalArgument, since min(2, -1) would
            // otherwise give degree -1.
            if (count == 0) {
                Preconditions.throwIllegalArgument("At least one point must be provided")
            }
            val degree = min(2, count - 1)
            val basisVectors = Array(degree + 1) { FloatArray(count) }
            for (i in 0 until count) {
                basisVectors[0][i] = 1f
                for (d in 1..degree) {
                    // Each basis row is the previous one times x, so row d holds x^d.
                    basisVectors[d][i] = basisVectors[d - 1][i] * x[i]
                }
            }
            val orthogonalVectors = Array(degree + 1) { FloatArray(count) }
            val orthoCoeffs = Array(degree + 1) { FloatArray(degree + 1) }
            for (i in 0..degree) {
                val currentOrthogonal = orthogonalVectors[i]
                val currentBasis = basisVectors[i]
                currentBasis.copyInto(currentOrthogonal, 0, 0, count)
                // Subtracts the projections onto the earlier orthonormal rows. Those rows have
                // unit length, so the dot product alone is the projection factor.
                for (j in 0 until i) {
                    val previousOrthogonal = orthogonalVectors[j]
                    val dotProduct = dotProduct(currentOrthogonal, previousOrthogonal)
                    for (k in 0 until count) {
                        currentOrthogonal[k] -= dotProduct * previousOrthogonal[k]
                    }
                }
                val orthoLength = sqrt(dotProduct(currentOrthogonal, currentOrthogonal))
                val orthoNormalizer = when {
                    // Repeated or degenerate x values can leave a near-zero vector. The 1e-6 floor
                    // keeps the division finite.
                    orthoLength < 1e-6f -> 1e-6f
                    else -> orthoLength
                }
                val normalization = 1f / orthoNormalizer
                for (j in 0 until count) {
                    currentOrthogonal[j] *= normalization
                }
                val currentCoeffs = orthoCoeffs[i]
                for (j in 0..degree) {
                    // Row i of the triangular factor: entries left of the diagonal are 0, and
                    // every other entry is this orthonormal row dotted with basis row j.
                    currentCoeffs[j] =
                        if (j >= i) dotProduct(currentOrthogonal, basisVectors[j])
                        else 0f
                }
            }
            // Back substitution runs from the highest degree down, so every coeffs[j] with j > i
            // is already solved when row i needs it.
            for (i in degree downTo 0) {
                var sum = dotProduct(orthogonalVectors[i], y)
                val currentCoeffs = orthoCoeffs[i]
                for (j in degree downTo i + 1) {
                    sum -= currentCoeffs[j] * coeffs[j]
                }
                coeffs[i] = sum / currentCoeffs[i]
            }
        }

        // Returns the packed position change since the previous event. It returns 0 instead when
        // the change is already consumed and ignoreConsumed is false.
        @JvmStatic
        fun getPanOffset(change: PointerChange, ignoreConsumed: Boolean): Long {
            val previous = change.previousPosition
            val delta = Offsets.minus(change.position, previous)
            if (!ignoreConsumed && change.isConsumed()) {
                return 0L
            }
            return delta
        }

        // Clears the current thread's interrupted flag before blocking, so an earlier interrupt is
        // not carried into runBlocking. The block's result is returned.
        @JvmStatic
        fun awaitInterruptibly(block: SuspendBlock): Any? {
            Thread.interrupted()
            return runBlocking(EmptyCoroutineContext, block)
        }

        // App bar showing the application's icon, label and version alongside a status badge, with
        // onBack wrapped in ActionsLambda. The app details are read from the package manager once
        // and then kept through later recompositions, because the remembered slot has no keys.
        @JvmStatic
        fun AppInfoCard(badge: StatusBadge, onBack: Callback0, composer: ComposeScope, changed: Int) {
            val recorder = composer as ComposeRecorder
            recorder.startRestartGroup(-1228165737)
            // Bit 4 or 2 records whether badge changed, and bit 32 or 16 whether onBack's instance
            // changed. The body is skipped only when both report unchanged (2 and 16) and bit 0 is
            // clear, that is when (dirty and 0x13) == 18.
            val dirty = (if (recorder.changed(badge)) 4 else 2) or changed or
                (if (recorder.changedInstance(onBack)) 32 else 16)
            if (recorder.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val context = recorder.consume(AndroidLocals.context) as Context
                var remembered = recorder.rememberedValue()
                // The first composition fills this slot. The icon is rendered into a 128×128
                // bitmap, and the version comes from the flags overload on API 33 and later and
                // from the int-flags overload before that.
                if (remembered === SlotMarkers.empty) {
                    val applicationInfo: PackageItemInfo = context.applicationInfo
                    val packageManager = context.packageManager
                    val drawable = applicationInfo.loadIcon(packageManager)
                    val bitmap = DrawableBitmaps.toBitmap(drawable, 128, 128)
                    val label = applicationInfo.loadLabel(packageManager).toString()
                    val packageName = context.packageName
                    val versionName = if (Build.VERSION.SDK_INT >= 33) {
                        packageManager.getPackageInfo(packageName, PackageInfoFlagsCompat.defaultFlags()).versionName
                    } else {
                        packageManager.getPackageInfo(packageName, 0).versionName
                    }
                    val info = AppInfo(bitmap, label, versionName)
                    recorder.updateRememberedValue(info)
                    remembered = info
                }
                val info = remembered as AppInfo
                AppBars.topAppBar(
                    ComposeSupport.composableLambda(-1045136293, ScreenLambda(info, badge, 19.toByte()), recorder),
                    null,
                    null,
                    ComposeSupport.composableLambda(-1567621306, ActionsLambda(onBack, 0.toByte()), recorder),
                    0.0f,
                    null,
                    null,
                    recorder,
                    3078,
                    246
                )
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                // Runs this function again with the same arguments when the group is invalidated.
                // Bit 0 is added to changed before it goes through ChangeFlags.update.
                scope.listener = { c: Any?, _: Any? -> AppInfoCard(badge, onBack, c as Composer, ChangeFlags.update(changed or 1)) }
            }
        }

        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            return Collections.singleton(element)
        }

        // Pill-shaped clickable badge: a border in the level's color, or the theme's muted color
        // when level is null, around an optional status dot and a caption label. A null level
        // picks a fallback label and no description. Otherwise the level's name string is
        // formatted into a template, and that description becomes the content description.
        @JvmStatic
        fun ColorInfoCard(badge: StatusBadge, composer: ComposeScope, changed: Int) {
            val recorder = composer as ComposeRecorder
            recorder.startRestartGroup(-1407802109)
            val dirty = (if (recorder.changed(badge)) 4 else 2) or changed
            if (recorder.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val level = badge.level
                val boxedColor: ColorBox?
                if (level == null) {
                    // Each branch opens its own replace group with a distinct key. Switching
                    // between a null and a non-null level therefore swaps slot contents instead of
                    // misreading them.
                    recorder.startReplaceGroup(523107672)
                    recorder.endGroup(false)
                    boxedColor = null
                } else {
                    recorder.startReplaceGroup(16874441)
                    val levelColor = StatusColors.colorFor(level)
                    recorder.endGroup(false)
                    boxedColor = ColorBox(levelColor)
                }
                val color: Long
                if (boxedColor == null) {
                    recorder.startReplaceGroup(16875603)
                    color = (recorder.consume(ThemeLocals.colorScheme) as ColorScheme).mutedColor
                    recorder.endGroup(false)
                } else {
                    recorder.startReplaceGroup(16874239)
                    recorder.endGroup(false)
                    color = boxedColor.value
                }
                // Level ordinals 0 to 2 each map to a label resource; any other ordinal reaches
                // Checks.unreachable.
                val labelRes: Int = if (level != null) {
                    when (level.ordinal) {
                        0 -> 2131427403
                        1 -> 2131427402
                        2 -> 2131427404
                        else -> {
                            Checks.unreachable()
                            return
                        }
                    }
                } else {
                    2131427342
                }
                val label = getStringRes(labelRes, recorder)
                val description: String?
                if (level == null) {
                    recorder.startReplaceGroup(523278947)
                    recorder.endGroup(false)
                    description = null
                } else {
                    recorder.startReplaceGroup(523278948)
                    description = getFormattedString(
                        2131427410,
                        arrayOf<Any?>(getStringRes(StatusColors.labelRes(level), recorder)),
                        recorder
                    )
                    recorder.endGroup(false)
                }
                val contentDescription = description ?: label
                val modifierCompanion = UiModifier.Companion
                // 50% corners on all four sides round the short edges fully into a pill. The same
                // shape is used for the clip and for the 1.0-wide border.
                val clipCorner = PercentCorner(50.0f)
                val clipped = ClipHelpers.clip(
                    modifierCompanion,
                    RoundedShape(clipCorner, clipCorner, clipCorner, clipCorner)
                )
                val borderCorner = PercentCorner(50.0f)
                val borderShape = RoundedShape(borderCorner, borderCorner, borderCorner, borderCorner)
                val brush = SolidBrush(color)
                val clickableModifier = ClickModifiers.clickable(
                    clipped.then(BorderModifier(1.0f, brush, borderShape)),
                    false,
                    null,
                    badge.onClick,
                    15
                )
                // The semantics block is rebuilt only when contentDescription changes; otherwise
                // the remembered instance is reused.
                val descriptionChanged = recorder.changed(contentDescription)
                var semanticsBlock = recorder.rememberedValue()
                if (descriptionChanged || semanticsBlock === SlotMarkers.empty) {
                    semanticsBlock = SemanticsLambda(23.toByte(), contentDescription)
                    recorder.updateRememberedValue(semanticsBlock)
                }
                // Padding of 8 horizontally and 2 vertically is appended after the border, click
                // and semantics modifiers, so it sits inside the clickable, bordered area.
                val rowModifier = ComposeSupport.padding(
                    Semantics.semantics(clickableModifier, false, semanticsBlock as Callback1),
                    8.0f,
                    2.0f
                )
                val measurePolicy = Rows.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, recorder, 48)
                val keyHash = recorder.compoundKeyHash.hashCode()
                val locals = recorder.currentLocals()
                val materialized = Materializer.materialize(recorder, rowModifier)
                val factory = NodeUpdaters.constructor
                // The row's layout node is created on first insertion and reused afterwards. The
                // updaters then set its measure policy, locals, key hash and modifier in that
                // order.
                recorder.startReusableNode()
                if (recorder.inserting) {
                    recorder.createNode(factory)
                } else {
                    recorder.useNode()
                }
                Updaters.set(recorder, NodeUpdaters.setMeasurePolicy, measurePolicy)
                Updaters.set(recorder, NodeUpdaters.setLocals, locals)
                Updaters.set(recorder, NodeUpdaters.setKeyHash, keyHash)
                Updaters.applyKeyHash(recorder, NodeUpdaters.applyKeyHash)
                Updaters.set(recorder, NodeUpdaters.setModifier, materialized)
                if (level != null) {
                    recorder.startReplaceGroup(807835460)
                    GestureHelpers.statusDot(level, 8.0f, null, recorder, 48)
                    Spacers.spacer(recorder, Sizes.width(modifierCompanion, 6.0f))
                    recorder.endGroup(false)
                } else {
                    recorder.startReplaceGroup(807926755)
                    recorder.endGroup(false)
                }
                Texts.text(
                    label, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (recorder.consume(TypographyLocals.typography) as Typography).captionStyle,
                    recorder, 0, 0, 131066
                )
                // Closes the row node opened by startReusableNode.
                recorder.endGroup(true)
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                // Unlike the other composables, this restart block is a BadgeLambda built from
                // badge and changed.
                scope.updateBlock = BadgeLambda(badge, changed, 17.toByte())
            }
        }

        // Identifies an object as "name@hash", with the identity hash in lower-case hex padded to
        // seven digits; hash 0x1a2b gives "Name@0001a2b". Anonymous classes use the full class
        // name, since their simple name is empty.
        @JvmStatic
        fun describeIdentity(any: Any): String {
            val name = if (any::class.java.isAnonymousClass) {
                any::class.java.name
            } else {
                any::class.java.simpleName
            }
            val hash = String.format("%07x", System.identityHashCode(any))
            return "$name@$hash"
        }

        // List row with a checkbox bound to checked, then a column holding the entry title and a
        // detail row. The detail row shows the entry's images followed by a muted subtitle that
        // formats the kind's label together with entry.detail.
        @JvmStatic
        fun ActionItemRow(entry: ListEntry, checked: Boolean, onToggle: Callback0, composer: ComposeScope, changed: Int) {
            val recorder = composer as ComposeRecorder
            recorder.startRestartGroup(-379089682)
            // onToggle's bits are 256 for changed and 128 for unchanged. toggleChanged below reads
            // them back to decide whether to rebuild the checkbox callback.
            val dirty = changed or (if (recorder.changedInstance(entry)) 4 else 2) or
                (if (recorder.changedBoolean(checked)) 32 else 16) or
                (if (recorder.changedInstance(onToggle)) 256 else 128)
            if (recorder.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val modifierCompanion = UiModifier.Companion
                val arrangement = Arrangements.start
                val alignment = Alignments.centerVertically
                val rowPolicy = Rows.rowMeasurePolicy(arrangement, alignment, recorder, 48)
                val keyHash = recorder.compoundKeyHash.hashCode()
                val locals = recorder.currentLocals()
                val materialized = Materializer.materialize(recorder, modifierCompanion)
                val factory = NodeUpdaters.constructor
                recorder.startReusableNode()
                if (recorder.inserting) {
                    recorder.createNode(factory)
                } else {
                    recorder.useNode()
                }
                val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                Updaters.set(recorder, setMeasurePolicy, rowPolicy)
                val setLocals = NodeUpdaters.setLocals
                Updaters.set(recorder, setLocals, locals)
                val setKeyHash = NodeUpdaters.setKeyHash
                Updaters.set(recorder, setKeyHash, keyHash)
                val applyKeyHash = NodeUpdaters.applyKeyHash
                Updaters.applyKeyHash(recorder, applyKeyHash)
                val setModifier = NodeUpdaters.setModifier
                Updaters.set(recorder, setModifier, materialized)
                // Example: a new onToggle instance sets 256, so the masked value equals 256 and a
                // fresh ToggleLambda replaces the remembered one.
                val toggleChanged = (dirty and 0x380) == 256
                var onCheckedChange = recorder.rememberedValue()
                if (toggleChanged || onCheckedChange === SlotMarkers.empty) {
                    onCheckedChange = ToggleLambda(onToggle, 1.toByte())
                    recorder.updateRememberedValue(onCheckedChange)
                }
                // (dirty shr 3) and 0xe moves checked's bits from 32/16 down to 4/2, the slot
                // checkbox reads for its first argument.
                Interactions.checkbox(
                    checked, onCheckedChange as Callback1, null, false, null, recorder,
                    (dirty shr 3) and 0xe, 60
                )
                val columnPolicy = ComposeDefaults.rememberDefaults(recorder)
                val columnKeyHash = recorder.compoundKeyHash.hashCode()
                val columnLocals = recorder.currentLocals()
                val columnModifier = Materializer.materialize(recorder, modifierCompanion)
                recorder.startReusableNode()
                if (recorder.inserting) {
                    recorder.createNode(factory)
                } else {
                    recorder.useNode()
                }
                Updaters.set(recorder, setMeasurePolicy, columnPolicy)
                Updaters.set(recorder, setLocals, columnLocals)
                ComposeInline.updateKeyHash(columnKeyHash, recorder, setKeyHash, recorder, applyKeyHash)
                Updaters.set(recorder, setModifier, columnModifier)
                val typographyLocal = TypographyLocals.typography
                Texts.text(
                    entry.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (recorder.consume(typographyLocal) as Typography).titleStyle,
                    recorder, 0, 0, 131070
                )
                // Kind ordinals 0 to 9 each pick a label resource; any other ordinal reaches
                // Checks.unreachable.
                val kindRes: Int = when (entry.kind.ordinal) {
                    0 -> 2131427461
                    1 -> 2131427456
                    2 -> 2131427453
                    3 -> 2131427460
                    4 -> 2131427459
                    5 -> 2131427457
                    6 -> 2131427455
                    7 -> 2131427454
                    8 -> 2131427458
                    9 -> 2131427462
                    else -> {
                        Checks.unreachable()
                        return
                    }
                }
                val formatArgs = arrayOfNulls<Any>(2)
                var subtitle = getStringRes(kindRes, recorder)
                formatArgs[0] = subtitle
                formatArgs[1] = entry.detail
                recorder.startReplaceGroup(-1474530865)
                val formatted = getFormattedString(2131427487, formatArgs, recorder)
                recorder.endGroup(false)
                if (formatted != null) {
                    subtitle = formatted
                }
                val detailPolicy = Rows.rowMeasurePolicy(arrangement, alignment, recorder, 48)
                val detailKeyHash = recorder.compoundKeyHash.hashCode()
                val detailLocals = recorder.currentLocals()
                val detailModifier = Materializer.materialize(recorder, modifierCompanion)
                recorder.startReusableNode()
                if (recorder.inserting) {
                    recorder.createNode(factory)
                } else {
                    recorder.useNode()
                }
                Updaters.set(recorder, setMeasurePolicy, detailPolicy)
                Updaters.set(recorder, setLocals, detailLocals)
                ComposeInline.updateKeyHash(detailKeyHash, recorder, setKeyHash, recorder, applyKeyHash)
                Updaters.set(recorder, setModifier, detailModifier)
                ImageRow(entry.images, recorder, 0)
                val bodyStyle = (recorder.consume(typographyLocal) as Typography).bodyStyle
                Texts.text(
                    subtitle, null, (recorder.consume(ThemeLocals.colorScheme) as ColorScheme).mutedColor, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, bodyStyle, recorder, 0, 0, 131066
                )
                // Three closes in reverse order of nesting: the detail row, then the column, then
                // the outer row.
                recorder.endGroup(true)
                recorder.endGroup(true)
                recorder.endGroup(true)
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                scope.listener = { c: Any?, _: Any? -> ActionItemRow(entry, checked, onToggle, c as Composer, ChangeFlags.update(changed or 1)) }
            }
        }

        // Collects source as composition state and passes it, together with modifier, config and
        // callbacks, to a ContentLambda inside surfaceContainer.
        @JvmStatic
        fun ContentContainer(
            source: StateFlow<*>,
            modifier: UiModifier,
            config: ContentConfig,
            callbacks: ContentCallbacks,
            composer: ComposeScope,
            changed: Int,
        ) {
            val recorder = composer as ComposeRecorder
            recorder.startRestartGroup(1055276397)
            val dirty = (if (recorder.changedInstance(source)) 4 else 2) or changed or
                (if (recorder.changed(modifier)) 32 else 16) or
                (if (recorder.changed(config)) 256 else 128) or
                (if (recorder.changed(callbacks)) 2048 else 1024)
            // 0x493 masks bit 0 plus the unchanged bits of all four parameters. 1170 is those four
            // unchanged bits together, the only value that skips the body.
            if (recorder.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val state = StateHelpers.collectAsState(source, recorder)
                UiHelpers.surfaceContainer(
                    ComposeSupport.composableLambda(
                        -933153643,
                        ContentLambda(config, modifier, callbacks, state, 0.toByte()),
                        recorder
                    ),
                    recorder,
                    6
                )
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                scope.listener = { c: Any?, _: Any? -> ContentContainer(source, modifier, config, callbacks, c as Composer, ChangeFlags.update(changed or 1)) }
            }
        }

        // Looks up resId through the Resources provided by the composition.
        @JvmStatic
        fun getStringRes(resId: Int, composer: ComposeScope): String =
            ((composer as ComposeRecorder).consume(AndroidLocals.resources) as Resources).getString(resId)

        // Shows the dialog that matches the view model's current state. Loading and nothing-new
        // each get a message dialog, a ready result gets the action sheet, and idle, done, error
        // and closed states show nothing.
        @JvmStatic
        fun StatusSection(viewModel: QueueViewModel, composer: ComposeScope, changed: Int) {
            val recorder = composer as ComposeRecorder
            recorder.startRestartGroup(841828982)
            // Change bits for viewModel are computed only when the caller supplied none in bits 2
            // and 4. Bit 8 then chooses an identity comparison (changedInstance) over an equality
            // comparison (changed).
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) recorder.changed(viewModel) else recorder.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if (recorder.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val value = ComposeExtras.collectState(viewModel.state, recorder).value as QueueState
                if (value == LoadingState.INSTANCE) {
                    recorder.startReplaceGroup(1543806052)
                    // Loading and nothing-new differ only in the message resource, and each call
                    // sits in its own keyed group.
                    MessageDialog(2131427464, recorder, 0)
                    recorder.endGroup(false)
                } else if (value == EmptyState.INSTANCE) {
                    recorder.startReplaceGroup(1543808806)
                    MessageDialog(2131427452, recorder, 0)
                    recorder.endGroup(false)
                } else if (value is ReadyState) {
                    recorder.startReplaceGroup(1543811788)
                    // All four callbacks use the same rebuild condition: viewModel reported as
                    // changed, or bit 8 set and a new instance seen. Each reads the next
                    // remembered slot in turn, so their order must stay as written.
                    val dirtyBits = dirty and 0xe
                    val empty = SlotMarkers.empty
                    val toggleChanged = dirtyBits == 4 || ((dirty and 8) != 0 && recorder.changedInstance(viewModel))
                    var toggle = recorder.rememberedValue()
                    if (toggleChanged || toggle === empty) {
                        // Function references bound to viewModel: arity 1 for toggle, which takes
                        // a string, and arity 0 for confirm, move and dismiss.
                        val reference = BoundReference1(
                            1, viewModel, QueueViewModel::class.java, "toggle", "toggle(Ljava/lang/String;)V", 0,
                            17.toByte()
                        )
                        recorder.updateRememberedValue(reference)
                        toggle = reference
                    }
                    val onToggle = (toggle as FunctionReferenceImpl) as Callback1
                    val confirmChanged = dirtyBits == 4 || ((dirty and 8) != 0 && recorder.changedInstance(viewModel))
                    var confirm = recorder.rememberedValue()
                    if (confirmChanged || confirm === empty) {
                        val reference = BoundReference0(
                            0, viewModel, QueueViewModel::class.java, "confirm", "confirm()V", 0, 15.toByte()
                        )
                        recorder.updateRememberedValue(reference)
                        confirm = reference
                    }
                    val onConfirm = (confirm as FunctionReferenceImpl) as Callback0
                    val moveChanged = dirtyBits == 4 || ((dirty and 8) != 0 && recorder.changedInstance(viewModel))
                    var move = recorder.rememberedValue()
                    if (moveChanged || move === empty) {
                        val reference = BoundReference0(
                            0, viewModel, QueueViewModel::class.java, "move", "move()V", 0, 16.toByte()
                        )
                        recorder.updateRememberedValue(reference)
                        move = reference
                    }
                    val onMove = (move as FunctionReferenceImpl) as Callback0
                    val dismissChanged = dirtyBits == 4 || ((dirty and 8) != 0 && recorder.changedInstance(viewModel))
                    var dismiss = recorder.rememberedValue()
                    if (dismissChanged || dismiss === empty) {
                        dismiss = BoundReference0(
                            0, viewModel, QueueViewModel::class.java, "dismiss", "dismiss()V", 0, 17.toByte()
                        )
                        recorder.updateRememberedValue(dismiss)
                    }
                    // Passing 0 as changed leaves ActionSheet to compare every argument itself.
                    ActionSheet(value, onToggle, onConfirm, onMove, (dismiss as FunctionReferenceImpl) as Callback0, recorder, 0)
                    recorder.endGroup(false)
                } else {
                    if (value != IdleState.INSTANCE && value != DoneState.INSTANCE &&
                        value !is ErrorState && value !is ClosedState
                    ) {
                        recorder.startReplaceGroup(1543804693)
                        recorder.endGroup(false)
                        Checks.unreachable()
                        return
                    }
                    // The terminal states still open an empty group, keeping the slot structure
                    // the same across state switches.
                    recorder.startReplaceGroup(1543823194)
                    recorder.endGroup(false)
                }
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                scope.listener = { c: Any?, _: Any? -> StatusSection(viewModel, c as Composer, ChangeFlags.update(changed or 1)) }
            }
        }

        // Like getStringRes, but spreads formatArgs into getString.
        @JvmStatic
        fun getFormattedString(resId: Int, formatArgs: Array<Any?>, composer: ComposeScope): String =
            ((composer as ComposeRecorder).consume(AndroidLocals.resources) as Resources).getString(resId, *formatArgs)

        // Switch row for checked, followed by a muted explanatory line. dirty and 0x7e hands both
        // parameters' change bits to switchRow and drops only bit 0.
        @JvmStatic
        fun SettingsRow(checked: Boolean, handler: ToggleHandler, composer: ComposeScope, changed: Int) {
            val recorder = composer as ComposeRecorder
            recorder.startRestartGroup(-685602711)
            val dirty = (if (recorder.changedBoolean(checked)) 4 else 2) or changed or
                (if (recorder.changedInstance(handler)) 32 else 16)
            if (recorder.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Interactions.switchRow(2131427436, dirty and 0x7e, recorder, handler, checked)
                Spacers.spacer(recorder, Sizes.height(UiModifier.Companion, 4.0f))
                val label = getStringRes(2131427451, recorder)
                val style = (recorder.consume(TypographyLocals.typography) as Typography).bodyStyle
                Texts.text(
                    label, null, (recorder.consume(ThemeLocals.colorScheme) as ColorScheme).mutedColor, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, style, recorder, 0, 0, 131066
                )
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                scope.listener = { c: Any?, _: Any? -> SettingsRow(checked, handler, c as Composer, ChangeFlags.update(changed or 1)) }
            }
        }

        // Collapses every code other than 1 to 0, so 2 and -1 both give 0.
        @JvmStatic
        fun mapDirectionCode(code: Int): Int =
            if (code == 1) 1 else 0

        // Shows title in a formatted line. When match lists any reasons, a second accent-colored
        // line names them. Example: two reasons labelled A and B become the argument "A, B" for
        // the second template.
        @JvmStatic
        fun LabelledList(title: String, match: MatchInfo, composer: ComposeScope, changed: Int) {
            val recorder = composer as ComposeRecorder
            recorder.startRestartGroup(1696446978)
            val dirty = (if (recorder.changed(title)) 4 else 2) or changed or
                (if (recorder.changedInstance(match)) 32 else 16)
            if (recorder.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Spacers.spacer(recorder, Sizes.height(UiModifier.Companion, 8.0f))
                Texts.text(
                    getFormattedString(2131427466, arrayOf<Any?>(title), recorder), null, 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0,
                    (recorder.consume(TypographyLocals.typography) as Typography).bodyStyle,
                    recorder, 0, 0, 131070
                )
                if (!match.reasons.isEmpty()) {
                    recorder.startReplaceGroup(-27999549)
                    recorder.startReplaceGroup(-1802017684)
                    val reasons = match.reasons
                    val labels = ArrayList<String>(reasons.size)
                    val count = reasons.size
                    var index = 0
                    while (index < count) {
                        // Reason ordinals 0 to 2 each map to a label; any other ordinal reaches
                        // Checks.unreachable.
                        val reason = reasons[index]
                        index++
                        val reasonRes: Int = when ((reason as MatchReason).ordinal) {
                            0 -> 2131427489
                            1 -> 2131427490
                            2 -> 2131427491
                            else -> {
                                Checks.unreachable()
                                return
                            }
                        }
                        labels.add(getStringRes(reasonRes, recorder))
                    }
                    recorder.endGroup(false)
                    val formatArgs = arrayOf<Any?>(labels.joinToString(", "))
                    Spacers.spacer(recorder, Sizes.height(UiModifier.Companion, 4.0f))
                    val text = getFormattedString(2131427467, formatArgs, recorder)
                    val style = (recorder.consume(TypographyLocals.typography) as Typography).bodyStyle
                    Texts.text(
                        text, null, (recorder.consume(ThemeLocals.colorScheme) as ColorScheme).accentColor, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, style, recorder, 0, 0, 131066
                    )
                    recorder.endGroup(false)
                } else {
                    // The no-reasons branch also opens its own group, so switching between no
                    // reasons and some keeps the slots aligned.
                    recorder.startReplaceGroup(-27664160)
                    recorder.endGroup(false)
                }
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                scope.listener = { c: Any?, _: Any? -> LabelledList(title, match, c as Composer, ChangeFlags.update(changed or 1)) }
            }
        }

        // Parses a decimal unsigned 32-bit value made of digits with an optional leading '+'.
        // Empty text, a lone '+', '-' or any other non-digit, and values past the unsigned range
        // all give null. Example: "+42" gives 42u and "-1" gives null.
        @JvmStatic
        fun parseIntOrNull(text: String): UnsignedInt? {
            SharedUi.checkRadix(10)
            val length = text.length
            if (length != 0) {
                var result = 0
                val first = text[0]
                var index: Int
                // Any first character that sorts below '0', '+' and '-' included, lands here. Only
                // '+' followed by at least one more character continues.
                if (first < '0') {
                    index = 1
                    if (length == 1 || first != '+') {
                        return null
                    }
                } else {
                    index = 0
                }
                var limit = 119304647
                while (index < length) {
                    val digit = Character.digit(text[index].code, 10)
                    if (digit < 0) {
                        return null
                    }
                    // Before multiplying, result is compared unsigned with limit. The first time
                    // it is exceeded, limit is raised once to the larger bound. Exceeding that
                    // bound, or exceeding the raised limit again, gives null.
                    if (Integer.compareUnsigned(result, limit) > 0) {
                        if (limit != 119304647) {
                            return null
                        }
                        limit = 429496729
                        if (Integer.compareUnsigned(result, 429496729) > 0) {
                            return null
                        }
                    }
                    val scaled = result * 10
                    result = digit + scaled
                    // If adding the digit wrapped past the top of the unsigned range, the sum
                    // compares below scaled, so the overflow is caught here.
                    if (Integer.compareUnsigned(result, scaled) < 0) {
                        return null
                    }
                    index++
                }
                return UnsignedInt(result)
            }
            return null
        }

        // Lays out text as a single-style paragraph. ParagraphIntrinsics gets two empty lists
        // alongside text, style, fonts and density, and TextParagraph receives maxLines, the value
        // 1 and the packed constraints.
        @JvmStatic
        fun newTextBlock(
            text: String,
            style: TextStyleSpec,
            constraints: Long,
            density: DensityInfo,
            fontResolver: FontResolver,
            maxLines: Int,
            ellipsis: Int,
        ): TextParagraph {
            val empty = emptyList<Any>()
            return TextParagraph(
                ParagraphIntrinsics(text, style, empty, empty, fontResolver, density),
                maxLines,
                1,
                constraints
            )
        }

        // 64-bit counterpart of parseIntOrNull, with the same sign rules, two-step limit and wrap
        // check. Example: "+7" gives 7uL and "" gives null.
        @JvmStatic
        fun parseLongOrNull(text: String): UnsignedLong? {
            SharedUi.checkRadix(10)
            val length = text.length
            if (length != 0) {
                var index = 0
                val first = text[0]
                if (first < '0') {
                    index = 1
                    if (length == 1 || first != '+') {
                        return null
                    }
                }
                var result = 0L
                var limit = 512409557603043100L
                while (index < length) {
                    val digit = Character.digit(text[index].code, 10)
                    if (digit < 0) {
                        return null
                    }
                    if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                        if (limit != 512409557603043100L) {
                            return null
                        }
                        limit = 1844674407370955161L
                        if (java.lang.Long.compareUnsigned(result, 1844674407370955161L) > 0) {
                            return null
                        }
                    }
                    val scaled = result * 10L
                    // The digit is widened with its high bits cleared before adding, so it always
                    // enters as 0 to 9.
                    result = (digit.toLong() and 0xffffffffL) + scaled
                    if (java.lang.Long.compareUnsigned(result, scaled) < 0) {
                        return null
                    }
                    index++
                }
                return UnsignedLong(result)
            }
            return null
        }

        // Alert dialog showing the string messageRes with the shared confirm button and title. The
        // dismiss handler is created once and remembered without keys, so every recomposition
        // passes the same instance.
        @JvmStatic
        fun MessageDialog(messageRes: Int, composer: ComposeScope, changed: Int) {
            val recorder = composer as ComposeRecorder
            recorder.startRestartGroup(2123425966)
            val dirty = (if (recorder.changedInt(messageRes)) 4 else 2) or changed
            if (recorder.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                var onDismiss = recorder.rememberedValue()
                if (onDismiss === SlotMarkers.empty) {
                    onDismiss = DismissLambda(19.toByte())
                    recorder.updateRememberedValue(onDismiss)
                }
                PlatformSupport.alertDialog(
                    onDismiss as Callback0,
                    SharedUi.defaultConfirmButton,
                    null,
                    null,
                    SharedUi.defaultTitle,
                    ComposableLambdaKt.rememberComposableLambda(1119616699, { c: Any?, _: Any? ->
                        Texts.text(
                            getStringRes(messageRes, c as Composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            c, 0, 0, 262142
                        )
                    }, recorder),
                    null, 0L, 0L, 0L, 0L, null, recorder, 1769526, 16284
                )
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                scope.listener = { c: Any?, _: Any? -> MessageDialog(messageRes, c as Composer, ChangeFlags.update(changed or 1)) }
            }
        }

        // Touch selection that begins on release. It waits for the pressed pointer to lift and
        // starts a selection at the lift position only if the pointer moved less than touch slop
        // since going down. Moving at least slop returns without calling the observer. After
        // onStart, dragging is tracked. A completed drag consumes the last event's ups and calls
        // onStop; otherwise onCancel runs, and cancellation also calls onCancel before rethrowing.
        @JvmStatic
        suspend fun handleTouchDragSelection(scope: PointerScope, observer: DragObserver, event: PointerEventData) {
            try {
                val down = event.changes.first() as PointerChange
                // A null result ends the gesture before onStart is called.
                val up = GestureHelpers.awaitRelease(scope, down.id) ?: return
                val position = up.position
                // Slop depends on the view configuration and on the pointer type of the down.
                val slop = GestureHelpers.touchSlop(scope.viewConfiguration(), down.type)
                if (!(Offsets.distance(Offsets.minus(down.position, position)) < slop)) {
                    return
                }
                observer.onStart(position, AdjustmentDefaults.initial)
                // The drag follows up.id, the pointer that was just released.
                val dragged = GestureHelpers.drag(scope, up.id, DragLambda(observer, 1.toByte()))
                if (dragged) {
                    val changes = scope.handler.lastEvent.changes
                    val size = changes.size
                    for (i in 0 until size) {
                        val change = changes[i] as PointerChange
                        if (changedToUp(change)) {
                            change.consume()
                        }
                    }
                    observer.onStop()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        // Alert dialog for a ready result. Its title text depends on whether the item has a match,
        // and otherwise on whether it is new. Its two content lambdas receive the state, match and
        // callbacks. A missing item title is replaced by a string resource read inside a keyed
        // group.
        @JvmStatic
        fun ActionSheet(
            state: ReadyState,
            onToggle: Callback1,
            onConfirm: Callback0,
            onMove: Callback0,
            onDismiss: Callback0,
            composer: ComposeScope,
            changed: Int,
        ) {
            val recorder = composer as ComposeRecorder
            recorder.startRestartGroup(-681934553)
            val dirty = changed or (if (recorder.changed(state)) 4 else 2) or
                (if (recorder.changedInstance(onToggle)) 32 else 16) or
                (if (recorder.changedInstance(onConfirm)) 256 else 128) or
                (if (recorder.changedInstance(onMove)) 2048 else 1024) or
                (if (recorder.changedInstance(onDismiss)) 16384 else 8192)
            if (recorder.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val item = state.item
                val isNew = item.isNew
                val match = item.match
                var title = item.title
                if (title == null) {
                    title = ComposeInline.groupedString(recorder, 1790900498, 2131427750, recorder, false)
                } else {
                    recorder.startReplaceGroup(1790899568)
                    recorder.endGroup(false)
                }
                // A match takes precedence: it picks the first resource whether or not the item is
                // new.
                val titleRes = if (match != null) 2131427469 else if (isNew) 2131427446 else 2131427447
                // The changed flags shift onDismiss's bits (16384/8192) down to 4/2 for
                // alertDialog's first argument, which is onDismiss, and add fixed bits for the
                // other arguments.
                PlatformSupport.alertDialog(
                    onDismiss,
                    ComposeSupport.composableLambda(
                        -1179427361,
                        DialogContentLambda(state, onConfirm, match, onMove, isNew),
                        recorder
                    ),
                    null,
                    ComposeSupport.composableLambda(-1444074851, ButtonLambda(onDismiss, 2.toByte()), recorder),
                    ComposableLambdaKt.rememberComposableLambda(-1708722341, { c: Any?, _: Any? ->
                        Texts.text(
                            getStringRes(titleRes, c as Composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            c, 0, 0, 262142
                        )
                    }, recorder),
                    ComposeSupport.composableLambda(
                        -1841046086,
                        DialogContentLambda(state, isNew, match, title, onToggle),
                        recorder
                    ),
                    null, 0L, 0L, 0L, 0L, null, recorder,
                    ((dirty shr 12) and 0xe) or 0x1b0c30, 16276
                )
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                scope.listener = { c: Any?, _: Any? -> ActionSheet(state, onToggle, onConfirm, onMove, onDismiss, c as Composer, ChangeFlags.update(changed or 1)) }
            }
        }

        // Long-press selection that starts a selection immediately, with ALTERNATE granularity for
        // up to two clicks and paragraph for three or more. It then waits up to the long-press
        // timeout for the pointer's next outcome. Up stops the selection and Cancel cancels it.
        // Timeout and Drag both continue into drag tracking, and Drag first reports the offset it
        // saw. Tracking ends with onStop after consuming the last event's ups when the drag
        // completes, otherwise with onCancel. Cancellation also calls onCancel before rethrowing.
        @JvmStatic
        suspend fun handleLongPressSelection(
            scope: PointerScope,
            observer: DragObserver,
            event: PointerEventData,
            clickCount: Int,
        ) {
            try {
                val down = event.changes.first() as PointerChange
                val pointerId = down.id
                val position = down.position
                val adjustment = if (clickCount > 2) {
                    SelectionAdjustments.paragraph
                } else {
                    SelectionAdjustments.ALTERNATE
                }
                observer.onStart(position, adjustment)
                // The timeout lambda receives this same Ref and writes into it, so the offset is
                // read only after the wait returns.
                val dragOffset = Ref.LongRef()
                // Unspecified offset until a drag is seen
                dragOffset.value = 9205357640488583168L
                val timeout = scope.viewConfiguration().longPressTimeoutMillis()
                var outcome = scope.withTimeoutOrNull(
                    timeout,
                    LongPressTimeoutLambda(pointerId, dragOffset, null)
                ) as LongPressOutcome?
                if (outcome == null) {
                    // A null from withTimeoutOrNull means no outcome arrived in time, which is
                    // treated as Timeout.
                    outcome = LongPressOutcome.Timeout
                }
                if (outcome == LongPressOutcome.Cancel) {
                    observer.onCancel()
                    return
                }
                if (outcome == LongPressOutcome.Up) {
                    observer.onStop()
                    return
                }
                if (outcome == LongPressOutcome.Drag) {
                    observer.onDrag(dragOffset.value)
                }
                val dragged = GestureHelpers.drag(scope, pointerId, DragLambda(observer, 2.toByte()))
                if (dragged) {
                    val changes = scope.handler.lastEvent.changes
                    val size = changes.size
                    for (i in 0 until size) {
                        val change = changes[i] as PointerChange
                        if (changedToUp(change)) {
                            change.consume()
                        }
                    }
                    observer.onStop()
                    return
                }
                observer.onCancel()
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        // Top app bar with title as its text and onBack wrapped in a ButtonLambda, passed as the
        // third argument.
        @JvmStatic
        fun TitledBox(title: String, onBack: Callback0, composer: ComposeScope, changed: Int) {
            val recorder = composer as ComposeRecorder
            recorder.startRestartGroup(1254023981)
            val dirty = (if (recorder.changed(title)) 4 else 2) or changed or
                (if (recorder.changedInstance(onBack)) 32 else 16)
            if (recorder.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                AppBars.topAppBar(
                    ComposeSupport.composableLambda(838396393, BadgeLambda(title, 16.toByte()), recorder),
                    null,
                    ComposeSupport.composableLambda(-1292954329, ButtonLambda(onBack, 7.toByte()), recorder),
                    null,
                    0.0f,
                    null,
                    null,
                    recorder,
                    390,
                    250
                )
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                scope.listener = { c: Any?, _: Any? -> TitledBox(title, onBack, c as Composer, ChangeFlags.update(changed or 1)) }
            }
        }

        // Runs block under a time limit and returns its result, or null if the limit passes first.
        // A zero or negative limit returns null without running block.
        @JvmStatic
        suspend fun withDelayedResult(timeMillis: Long, block: SuspendBlock): Any? {
            if (timeMillis <= 0L) return null
            // withTimeoutOrNull swallows only its own timeout.
            return withTimeoutOrNull(timeMillis, block)
        }

        // Row of the bitmaps in images, each drawn as a 16-wide circle with 4 between them,
        // followed by a 6-wide spacer. An empty list closes the restart group at once and emits
        // nothing, not even the spacer.
        @JvmStatic
        fun ImageRow(images: ArrayList<*>, composer: ComposeScope, changed: Int) {
            val recorder = composer as ComposeRecorder
            recorder.startRestartGroup(1433352185)
            val dirty = (if (recorder.changed(images)) 4 else 2) or changed
            if (recorder.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                if (images.isEmpty()) {
                    val scope = recorder.endRestartGroup()
                    if (scope != null) {
                        scope.listener = { c: Any?, _: Any? -> ImageRow(images, c as Composer, ChangeFlags.update(changed or 1)) }
                    }
                    return
                }
                val arrangement = SpacedArrangement(4.0f, null)
                val modifierCompanion = UiModifier.Companion
                val measurePolicy = Rows.rowMeasurePolicy(arrangement, Alignments.centerVertically, recorder, 54)
                val keyHash = recorder.compoundKeyHash.hashCode()
                val locals = recorder.currentLocals()
                val materialized = Materializer.materialize(recorder, modifierCompanion)
                val factory = NodeUpdaters.constructor
                recorder.startReusableNode()
                if (recorder.inserting) {
                    recorder.createNode(factory)
                } else {
                    recorder.useNode()
                }
                Updaters.set(recorder, NodeUpdaters.setMeasurePolicy, measurePolicy)
                Updaters.set(recorder, NodeUpdaters.setLocals, locals)
                Updaters.set(recorder, NodeUpdaters.setKeyHash, keyHash)
                Updaters.applyKeyHash(recorder, NodeUpdaters.applyKeyHash)
                Updaters.set(recorder, NodeUpdaters.setModifier, materialized)
                recorder.startReplaceGroup(-1856865363)
                val count = images.size
                var index = 0
                while (index < count) {
                    // Elements are cast to Bitmap, so any other element type throws
                    // ClassCastException.
                    val bitmap = images[index] as Bitmap
                    index++
                    ComposeExtras.image(
                        BitmapPainter(bitmap),
                        ClipHelpers.clip(Sizes.size(UiModifier.Companion, 16.0f), Shapes.circle),
                        recorder,
                        48
                    )
                }
                recorder.endGroup(false)
                recorder.endGroup(true)
                Spacers.spacer(recorder, Sizes.width(UiModifier.Companion, 6.0f))
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup() ?: return
            scope.listener = { c: Any?, _: Any? -> ImageRow(images, c as Composer, ChangeFlags.update(changed or 1)) }
        }

        // One selection handle, for either the start or the end of state's selection. The drag
        // observer, position provider and pointer handler are each remembered and rebuilt only
        // when their own inputs change. The handle is also told whether the selection is collapsed
        // and the line height at its offset.
        @JvmStatic
        fun SliderPanel(
            isStartHandle: Boolean,
            direction: HandleDirection,
            state: SelectionState,
            composer: ComposeScope,
            changed: Int,
        ) {
            val recorder = composer as ComposeRecorder
            recorder.startRestartGroup(-1344558920)
            val dirty = changed or (if (recorder.changedInt(direction.ordinal)) 32 else 16) or
                (if (recorder.changedInstance(state)) 256 else 128)
            if (recorder.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // The observer is keyed on changed(state) and the provider on
                // changedInstance(state). An equal but different state instance therefore rebuilds
                // only the provider.
                val stateChanged = recorder.changed(state)
                var observer = recorder.rememberedValue()
                val empty = SlotMarkers.empty
                if (stateChanged || observer === empty) {
                    observer = HandleDragObserver(state, isStartHandle)
                    recorder.updateRememberedValue(observer)
                }
                val dragObserver = observer as DragObserver
                val stateInstanceChanged = recorder.changedInstance(state)
                var positionProvider = recorder.rememberedValue()
                if (stateInstanceChanged || positionProvider === empty) {
                    positionProvider = HandlePositionProvider(state, isStartHandle)
                    recorder.updateRememberedValue(positionProvider)
                }
                val provider = positionProvider as PositionProvider
                // Collapsed means the selection's start and end coincide.
                val collapsed = TextRanges.collapsed(state.currentValue().selection)
                // The start offset is the high 32 bits of the packed selection, and the end offset
                // the low 32 bits.
                val offset = (if (isStartHandle) {
                    state.currentValue().selection shr 32
                } else {
                    state.currentValue().selection and 0xffffffffL
                }).toInt()
                val holder = state.layoutHolder
                val layoutResult = holder?.layoutResult()
                val lineHeight = if (layoutResult != null) {
                    UiHelpers.lineHeightAt(layoutResult.paragraphs, offset)
                } else {
                    // Without a layout result, the line height falls back to 0.
                    0.0f
                }
                val modifierCompanion = UiModifier.Companion
                val observerChanged = recorder.changedInstance(dragObserver)
                var pointerHandler = recorder.rememberedValue()
                if (observerChanged || pointerHandler === empty) {
                    pointerHandler = HandlePointerHandler(dragObserver, 1.toByte())
                    recorder.updateRememberedValue(pointerHandler)
                }
                // (dirty shl 3) and 0x3f0 moves the caller's bits for isStartHandle (2, 4, 8) and
                // direction (16, 32, 64) up three places. For example, a changed direction's 32
                // becomes 256, lining up with selectionHandle's second and third parameters.
                ComposeSupport.selectionHandle(
                    provider,
                    isStartHandle,
                    direction,
                    collapsed,
                    0L,
                    lineHeight,
                    PointerInputs.pointerInput(modifierCompanion, dragObserver, pointerHandler as PointerInputEventHandler),
                    recorder,
                    (dirty shl 3) and 0x3f0
                )
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                scope.listener = { c: Any?, _: Any? -> SliderPanel(isStartHandle, direction, state, c as Composer, ChangeFlags.update(changed or 1)) }
            }
        }

        // Row of an optional header title in the muted color and an optional ColorInfoCard after
        // an 8-wide spacer. Each optional part opens its own keyed group whether it is present or
        // absent.
        @JvmStatic
        fun HeaderRow(title: String?, badge: StatusBadge?, composer: ComposeScope, changed: Int) {
            val recorder = composer as ComposeRecorder
            recorder.startRestartGroup(-1166621545)
            val dirty = changed or (if (recorder.changed(title)) 4 else 2) or
                (if (recorder.changed(badge)) 32 else 16)
            if (recorder.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val modifierCompanion = UiModifier.Companion
                val measurePolicy = Rows.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, recorder, 48)
                val keyHash = recorder.compoundKeyHash.hashCode()
                val locals = recorder.currentLocals()
                val materialized = Materializer.materialize(recorder, modifierCompanion)
                val factory = NodeUpdaters.constructor
                recorder.startReusableNode()
                if (recorder.inserting) {
                    recorder.createNode(factory)
                } else {
                    recorder.useNode()
                }
                Updaters.set(recorder, NodeUpdaters.setMeasurePolicy, measurePolicy)
                Updaters.set(recorder, NodeUpdaters.setLocals, locals)
                Updaters.set(recorder, NodeUpdaters.setKeyHash, keyHash)
                Updaters.applyKeyHash(recorder, NodeUpdaters.applyKeyHash)
                Updaters.set(recorder, NodeUpdaters.setModifier, materialized)
                if (title == null) {
                    recorder.startReplaceGroup(-387080828)
                    recorder.endGroup(false)
                } else {
                    recorder.startReplaceGroup(-387080827)
                    val style = (recorder.consume(TypographyLocals.typography) as Typography).headerStyle
                    Texts.text(
                        title, null, (recorder.consume(ThemeLocals.colorScheme) as ColorScheme).mutedColor, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, style, recorder, 0, 0, 131066
                    )
                    recorder.endGroup(false)
                }
                if (badge == null) {
                    recorder.startReplaceGroup(-386868292)
                    recorder.endGroup(false)
                } else {
                    recorder.startReplaceGroup(-386868291)
                    Spacers.spacer(recorder, Sizes.width(modifierCompanion, 8.0f))
                    ColorInfoCard(badge, recorder, 0)
                    recorder.endGroup(false)
                }
                recorder.endGroup(true)
            } else {
                recorder.skipToGroupEnd()
            }
            val scope = recorder.endRestartGroup()
            if (scope != null) {
                scope.listener = { c: Any?, _: Any? -> HeaderRow(title, badge, c as Composer, ChangeFlags.update(changed or 1)) }
            }
        }

        // Feeds a pointer change into the velocity tracker held by holder, shifting each position
        // by offset. A fresh press first clears both axes' samples and the last uptime. Any change
        // that is not a release adds its historical points and then its own original position; a
        // release adds no position.
        @JvmStatic
        fun addPointerChange(holder: TrackerBox, change: PointerChange, offset: Long) {
            val tracker = holder.tracker as VelocityTracker
            val yAxis = tracker.yAxis as AxisVelocityTracker
            val xAxis = tracker.xAxis as AxisVelocityTracker
            val down = changedToDownIgnoreConsumed(change)
            val uptime = change.uptimeMillis
            if (down) {
                Arrays.fill(xAxis.samples, null)
                xAxis.index = 0
                Arrays.fill(yAxis.samples, null)
                yAxis.index = 0
                tracker.lastUptime = 0L
            }
            if (!changedToUpIgnoreConsumed(change)) {
                val historical = change.historical ?: emptyList<Any>()
                val size = historical.size
                for (i in 0 until size) {
                    val point = historical[i] as HistoricalPoint
                    tracker.addPosition(point.uptime, Offsets.plus(point.position, offset))
                }
                tracker.addPosition(uptime, Offsets.plus(change.originalPosition, offset))
            }
            // A long pause before lifting the pointer resets the tracked samples
            if (changedToUpIgnoreConsumed(change) && uptime - tracker.lastUptime > 40L) {
                // Example: a last sample at 1000 and a release at 1050 give 50 > 40, so both axes
                // start over with no samples.
                Arrays.fill(xAxis.samples, null)
                xAxis.index = 0
                Arrays.fill(yAxis.samples, null)
                yAxis.index = 0
                tracker.lastUptime = 0L
            }
            // Recorded on every call, release included, so the next comparison is made against
            // this event's uptime.
            tracker.lastUptime = uptime
        }

        // Describes the time from "from" to "now" in milliseconds, in words for locale, using the
        // largest whole unit: under a minute is "now", under an hour minutes, under a day hours,
        // and days beyond that, each rounded down. A "from" later than "now" counts as zero
        // elapsed. Example: 125 minutes gives 2 hours in the past direction, and 23 h 59 min still
        // gives 23 hours.
        @JvmStatic
        fun formatRelativeTime(from: Long, now: Long, locale: Locale): String {
            val formatter = RelativeDateTimeFormatter.getInstance(
                ULocale.forLocale(locale),
                null,
                RelativeDateTimeFormatter.Style.LONG,
                DisplayContext.CAPITALIZATION_FOR_MIDDLE_OF_SENTENCE
            )
            val elapsed = now - from
            val minutes = (if (elapsed < 0L) 0L else elapsed) / 60000L
            val hours = minutes / 60L
            val days = hours / 24L
            val direction = RelativeDateTimeFormatter.Direction.LAST
            if (minutes < 1L) {
                return formatter.format(
                    RelativeDateTimeFormatter.Direction.PLAIN,
                    RelativeDateTimeFormatter.AbsoluteUnit.NOW
                )
            }
            if (hours < 1L) {
                return formatter.format(minutes.toDouble(), direction, RelativeDateTimeFormatter.RelativeUnit.MINUTES)
            }
            if (days < 1L) {
                return formatter.format(hours.toDouble(), direction, RelativeDateTimeFormatter.RelativeUnit.HOURS)
            }
            return formatter.format(days.toDouble(), direction, RelativeDateTimeFormatter.RelativeUnit.DAYS)
        }

        // Waits for an event in which every pointer has just gone down
        @JvmStatic
        suspend fun awaitAllDown(scope: PointerScope): PointerEventData {
            // Each event is judged as a whole. One change that isn't a fresh, unconsumed down
            // discards the event, and the next one is awaited. An event with no changes returns at
            // once.
            var event = scope.awaitPointerEvent(EventPass.Main)
            outer@ while (true) {
                val changes = event.changes
                val size = changes.size
                var i = 0
                while (i < size) {
                    if (changedToDown(changes[i] as PointerChange)) {
                        i++
                        continue
                    }
                    event = scope.awaitPointerEvent(EventPass.Main)
                    continue@outer
                }
                return event
            }
        }

        // Installs the combined mouse and touch selection loop. One ClickCounter, set up with the
        // layout node's view configuration, lives across all gestures, and SelectionGestureLambda
        // handles each gesture that awaitEachGesture delivers.
        @JvmStatic
        suspend fun selectionGestureInput(
            scope: PointerHandlerScope,
            mouseObserver: MouseSelectionObserver,
            dragObserver: DragObserver,
        ) {
            val node = scope as PointerInputNode
            val viewConfiguration = ComposeSupport.requireLayoutNode(node).viewConfiguration
            val clicks = ClickCounter()
            clicks.viewConfiguration = viewConfiguration
            UiHelpers.awaitEachGesture(scope, SelectionGestureLambda(clicks, mouseObserver, dragObserver, null))
        }

        // Number of bits needed to hold value: 5 gives 3, 0 gives 0, and any negative value gives
        // 32.
        @JvmStatic
        fun bitLength(value: Int): Int {
            return 32 - Integer.numberOfLeadingZeros(value)
        }

        // Compacts the item list in place, then returns set itself when items remain and the
        // shared ItemSet.empty otherwise.
        @JvmStatic
        fun nonEmptyOrDefault(set: ItemSet): ItemSet {
            val items = set.items
            items.compact()
            if (items.count > 0) {
                return set
            }
            return ItemSet.empty
        }

        // A fresh press: not pressed before, pressed now, and not yet consumed by another handler.
        @JvmStatic
        fun changedToDown(change: PointerChange): Boolean {
            return !change.isConsumed() && !change.previousPressed && change.pressed
        }

        // Like changedToDown, but also true when the press was already consumed; addPointerChange
        // uses it to restart velocity tracking.
        @JvmStatic
        fun changedToDownIgnoreConsumed(change: PointerChange): Boolean {
            return !change.previousPressed && change.pressed
        }

        // A release that nothing has consumed yet. The gesture loops consume these after a
        // finished drag.
        @JvmStatic
        fun changedToUp(change: PointerChange): Boolean {
            return !change.isConsumed() && change.previousPressed && !change.pressed
        }

        @JvmStatic
        fun changedToUpIgnoreConsumed(change: PointerChange): Boolean {
            return change.previousPressed && !change.pressed
        }

        // Compares a and b as unsigned by flipping the sign bit, which maps 0 to Int.MIN_VALUE and
        // the all-ones pattern to Int.MAX_VALUE. Example: a=-1 and b=1 compare MAX_VALUE with
        // MIN_VALUE+1, giving 1.
        @JvmStatic
        fun compareUnsigned(a: Int, b: Int): Int {
            val left = a + Int.MIN_VALUE
            val right = b + Int.MIN_VALUE
            if (left < right) {
                return -1
            }
            if (left == right) {
                return 0
            }
            return 1
        }

        // Copies source[0..8] into target[offset..offset+8]. target needs at least offset+9
        // entries and source at least nine.
        @JvmStatic
        fun copyNineInto(source: LongArray, target: LongArray, offset: Int) {
            target[offset] = source[0]
            target[offset + 1] = source[1]
            target[offset + 2] = source[2]
            target[offset + 3] = source[3]
            target[offset + 4] = source[4]
            target[offset + 5] = source[5]
            target[offset + 6] = source[6]
            target[offset + 7] = source[7]
            target[offset + 8] = source[8]
        }
    }
}

/*
 * The names the bodies above use for library and app classes, mapped onto the real ones here (an
 * import alias above where only the class's name differs, an extension below where a member's does).
 */

private typealias Callback0 = () -> Unit
/**
 * One-argument callback type that remembered lambdas and function references are cast to before
 * being passed on.
 */
private typealias Callback1 = (Any?) -> Unit
// Imported above under the bodies' name SuspendBlock, which a same-package stand-in of another shape
// already holds; an import alias wins over that.
private typealias CoroutineBlock = suspend CoroutineScope.() -> Any?

/* The parsers' results from the bits they built (what toUInt and toULong do). */
private fun UnsignedInt(bits: Int): UnsignedInt = bits.toUInt()

/**
 * Reinterprets the accumulated bits for the 64-bit parser, so a pattern with the top bit set
 * becomes a value above Long.MAX_VALUE.
 */
private fun UnsignedLong(bits: Long): UnsignedLong = bits.toULong()

/** Compose's Composer.Companion, whose empty is the empty-slot sentinel (ComposerDefaults.EMPTY). */
private val SlotMarkers: ComposerDefaults = Composer.Companion

/**
 * Every remembered slot in this file is compared by identity with this value to tell whether it
 * was ever filled.
 */
private val ComposerDefaults.empty: EmptySlot
    get() = ComposerDefaults.EMPTY

/**
 * Ref keeps its value in element. othersMoved in consumeDragGesture is read and written through
 * this property.
 */
private var Ref.BooleanRef.value: Boolean
    get() = element
    set(value) {
        element = value
    }

/**
 * Carries the drag offset shared with the long-press timeout lambda.
 */
private var Ref.LongRef.value: Long
    get() = element
    set(value) {
        element = value
    }

/** The restart block a recompose scope runs (its listener). */
private var TextFieldSession.updateBlock: Function2<*, *, *>
    get() = listener
    set(value) {
        listener = value
    }

// A node coordinator's layout node, under the name the coordinator code reads.
private val NodeWrapper.layoutNode: LayoutNode2? get() = node

/**
 * Remembers the composable lambda under key, so recompositions of the caller reuse the same
 * wrapper.
 */
private fun ComposeSupport.composableLambda(key: Int, block: Any, composer: ComposeScope): ComposableLambda =
    ComposableLambdaKt.rememberComposableLambda(key, block, composer)

private fun ComposeSupport.padding(modifier: UiModifier, horizontal: Float, vertical: Float): UiModifier =
    PaddingModifiers.padding(modifier, horizontal, vertical)

private fun GestureHelpers.statusDot(level: NoticeState, size: Float, modifier: UiModifier?, composer: ComposeScope, changed: Int) =
    StatusColors.statusDot(level, size, modifier, composer, changed)

private fun ComposeExtras.collectState(flow: StateFlow<*>, composer: ComposeScope): ReadableState =
    SnapshotStateKt.collectAsState(flow, composer)

/**
 * Uses prependIndent with its default indent, applied to every line of text.
 */
private fun TextFormat.indent(text: String): String = text.prependIndent()

private val ReadyState.item: ContactDetailsResult
    get() = payload

private fun TextRanges.length(range: Long): Int = TextRange.length(range)

private fun TextRanges.collapsed(range: Long): Boolean = TextRange.isCollapsed(range)

/**
 * Null when the selection manager has no field state or that state has no layout result;
 * hasCursorInView and SliderPanel each fall back when it is null.
 */
private val SelectionState.layoutHolder: TextLayoutProxy?
    get() = fieldState?.layoutResult

private fun SelectionState.currentValue(): CallbackHolder = getValue()
