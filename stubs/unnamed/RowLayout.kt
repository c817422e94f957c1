// Stand-ins for Compose's Row layout: Arrangement.spacedBy (SpacedArrangement; Arrangement.Start is
// LocalEntry.start), Alignment.Vertical (DefaultValuesCompanion.centerVertically) and
// rememberRowMeasurePolicy (Rows.rowMeasurePolicy). The stand-in measures nothing.
package unnamed

/** Arrangement.spacedBy(space, alignment). */
class SpacedArrangement(@JvmField val space: Float, @JvmField val alignment: Any?)

class VerticalAlignment(@JvmField val name: String)

class RowPolicy(@JvmField val arrangement: Any, @JvmField val alignment: VerticalAlignment) : IntrinsicMeasurer

object Rows {
    /**
     * Builds a fresh policy on every call, while Compose's version remembers it across
     * recompositions.
     */
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Any, alignment: VerticalAlignment, composer: Composer, changed: Int): IntrinsicMeasurer =
        RowPolicy(arrangement, alignment)
}
