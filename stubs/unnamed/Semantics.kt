// Stand-ins for Compose's semantics modifier (Modifier.semantics) and the property block the
// first commit's composables pass it: the stand-in keeps the block with the node and keeps no
// accessibility tree.
package unnamed

class SemanticsElement(@JvmField val mergeDescendants: Boolean, @JvmField val properties: Function1<*, *>) :
    Modifier

object Semantics {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.then(SemanticsElement(mergeDescendants, properties))
}

/** SemanticsPropertyReceiver: what a semantics block sets on its node, by property key. */
class SemanticsReceiver {
    @JvmField var contentDescription: String? = null
    @JvmField val values = LinkedHashMap<Any, Any?>()

    fun set(key: Any, value: Any?) {
        values[key] = value
    }
}

/**
 * The semantics blocks of the first commit's composables, by kind: 23 sets the content description
 * to value.
 */
class SemanticsLambda(@JvmField val kind: Byte, @JvmField val value: Any?) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        if (kind.toInt() == 23) {
            (receiver as SemanticsReceiver).contentDescription = value as String?
        }
    }
}
