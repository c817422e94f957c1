// Stand-ins for Compose's AndroidContentCaptureManager as ContentCaptureTranslationCallback reads it:
// its translate status, its current semantics nodes (none: the stand-in keeps no semantics tree) and
// the outer semantics node a SemanticsNode's configuration comes from.
package unnamed

import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap

/** TranslateStatus: whether the view shows the original texts or their translations. */
enum class TranslateStatus { SHOW_ORIGINAL, SHOW_TRANSLATED }

/** AndroidContentCaptureManager: the translate status and the current semantics nodes by id. */
class ContentCaptureController {
    @JvmField var bufferedCalls = TranslateStatus.SHOW_ORIGINAL
    private val nodes = MutableIntObjectMap<SemanticsEntry>()

    fun getNodes(): IntObjectMap<SemanticsEntry> = nodes
}

/** A semantics modifier node: the configuration it holds. */
class SemanticsHolder(@JvmField val config: SemanticsConfiguration)
