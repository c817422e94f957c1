// Stand-ins for Compose's semantics modifier (Modifier.semantics) and the property block the
// first commit's composables pass it: the stand-in keeps the block with the node and keeps no
// accessibility tree.
package unnamed

class SemanticsElement(@JvmField val mergeDescendants: Boolean, @JvmField val properties: kotlin.jvm.functions.Function1<*, *>) :
    Modifier

object Semantics {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: kotlin.jvm.functions.Function1<*, *>): Modifier =
        modifier.then(SemanticsElement(mergeDescendants, properties))
}
