// Stands in for the toolkit and library pieces DispatchFunction's kinds read (called members only):
// the arguments its no-op kinds take and ignore (ActionContext 0, FrameScope 3 = Animatable's
// per-frame AnimationScope, ScopeEntry 13, StateGroup 14, and the kind-17 constructor's DispatchScope
// and ContentScope), Compose's SemanticsPropertyReceiver (ScriptExt), BaseTextPreparedSelection
// (SelectionBase, as TextFieldKeyInput.kt has it, with the offsets kinds 8-11 read) and
// the emoji-aware character breaks (TextUtils2, WordBreakIterator = EmojiCompat), the value holders
// of kinds 18-21, AnimationVector1D (kinds 26-28, default), the list helper of kind 25 and WorkManager's
// SystemIdInfoDao query (kind 5). The stand-in toolkit lays no text out and loads no emoji2.
package unnamed

import androidx.sqlite.SQLiteConnection
import java.text.BreakIterator

interface ActionContext

interface ScopeEntry

interface StateGroup

interface DispatchScope

interface ContentScope

/** SemanticsPropertyReceiver: where a semantics block sets its properties. */
interface ScriptExt {
    fun set(key: SemanticsPropertyKey, value: Any?)
}

/** BaseTextPreparedSelection: the text and selection a key command works on. */
open class SelectionBase(@JvmField var text: ContentSource, @JvmField var selection: Long) {
    /** The previous word's offset; without a text layout there is none. */
    fun precedingOffset(): Int? = null

    /** The next word's offset; without a text layout there is none. */
    fun followingOffset(): Int? = null

    /** The line start before the selection; without a text layout there is none. */
    fun precedingBoundary(): Int? = null

    /** The line end after the selection; without a text layout there is none. */
    fun followingBoundary(): Int? = null
}

/** EmojiCompat as the preceding break reads it: the start of an emoji before offset, or -1. */
class WordBreakIterator {
    /**
     * Always -1, so no text before offset is ever taken as an emoji; EmojiCompat.getEmojiStart
     * gives the emoji's start index when the offset falls inside one.
     */
    fun findPrecedingBoundary(text: CharSequence, offset: Int): Int = -1
}

object TextUtils2 {
    /** EmojiCompat.get() if it is loaded; emoji2 is not here, so null. */
    @JvmStatic
    fun getEmojiCompatInstance(): WordBreakIterator? = null

    /** findFollowingBreak: the next character boundary after offset, or -1 at the end. */
    @JvmStatic
    fun nextCharacterBoundary(offset: Int, text: String): Int {
        // No emoji end is tried first; Compose's findFollowingBreak uses EmojiCompat's emoji end
        // when it is loaded, and here it never is.
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.following(offset)
    }
}

class ValueHolder2(@JvmField val value: Any?)

class FieldValueHolder(@JvmField val value: Any?)

/** A snapshot of named values whose key SnapshotSerializer builds. */
class StateSnapshot(@JvmField val values: List<Any?>)

object SnapshotSerializer {
    @JvmStatic
    fun buildKey(snapshot: StateSnapshot): String = snapshot.values.joinToString(",")
}

class PairValue(@JvmField val first: Any?, @JvmField val second: Any?)

object StringJoiner {
    @JvmStatic
    fun join(first: Any?, separator: String, second: Any?): String = "$first$separator$second"

    /** prefix + value + suffix (a data class's toString of one Int field). */
    @JvmStatic
    fun wrap(value: Int, prefix: String, suffix: String): String = "$prefix$value$suffix"
}

object ListUtils {
    /** The rows as read (an empty result is an empty list, never null). */
    @JvmStatic
    fun <T> ensureNonEmpty(list: List<T>?): List<T> = list ?: emptyList()
}

/** AnimationVector1D: one animated float. */
class AnimationVector1D(@JvmField var value: Float) {
    override fun toString() = "AnimationVector1D: value = $value"
}

/** WorkManager's SystemIdInfoDao.getWorkSpecIds on a connection. */
object SystemIdQueries {
    @JvmStatic
    fun workSpecIds(connection: SQLiteConnection): List<String> {
        val statement = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo")
        try {
            val ids = ArrayList<String>()
            while (statement.step()) {
                ids.add(statement.getText(0))
            }
            return ids
        } finally {
            statement.close()
        }
    }
}
