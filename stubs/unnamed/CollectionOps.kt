// Stands in for kotlin.collections' plus and sortedWith as the first commit's Kotlin code calls them
// on a holder (the CollectionsKt facade cannot be named from Kotlin); each hands on to the stdlib.
package unnamed

object CollectionOps {
    @JvmStatic
    fun plus(first: Collection<Any?>, second: Iterable<Any?>): List<Any?> = first + second

    @JvmStatic
    fun sortedWith(items: Iterable<Any?>, comparator: Comparator<in Any?>): List<Any?> = items.sortedWith(comparator)
}
