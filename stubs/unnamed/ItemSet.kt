// Stand-in for a Compose runtime set over a compactable array (the snapshot's invalidation set):
// `items` drops its cleared (null) slots on compact(); `ItemSet.empty` is the shared empty set.
package unnamed

class ItemSet(@JvmField val items: ItemArray) {
    companion object {
        @JvmField val empty = ItemSet(ItemArray())
    }
}

class ItemArray {
    @JvmField val values = ArrayList<Any?>()

    val count: Int get() = values.size

    fun compact() {
        values.removeAll { it == null }
    }
}
