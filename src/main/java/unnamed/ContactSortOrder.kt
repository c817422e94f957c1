package unnamed

import kotlin.jvm.internal.Lambda

/**
 * A list's sort key, by kind: kind 1 is a LinkedContactSummary's display name in lower case (the
 * linked contacts list, DispatchFunction3's collectContacts and SwitchingSuspendLambda 4), null
 * for a contact without one.
 */
class KeySelector(private val kind: Byte) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        if (kind.toInt() == 1) {
            return (item as LinkedContactSummary).displayName?.lowercase()
        }
        Checks.unreachable()
        return null
    }
}

/**
 * kotlin's compareBy(selector): orders by the selected keys (nulls first). The kinds name the
 * places that sort this way; each compares the same.
 */
class SelectorComparator(private val selector: Function1<Any?, Any?>, private val kind: Byte) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int =
        compareValues(selector.invoke(a) as Comparable<Any>?, selector.invoke(b) as Comparable<Any>?)
}
