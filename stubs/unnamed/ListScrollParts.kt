// Stands in for the lazy-list scroll parts DispatchCoroutine uses (a list's scrollToItem): the holder
// of the list's state (ListController), Compose's MutatePriority (InputSourceType), the block that
// snaps the list to an item (EmitItem) and LazyListState.scroll (ComponentHost.dispatch). The
// stand-in list (ComponentHost) composes every row and keeps no position, so the block moves nothing.
package unnamed

class ListController(@JvmField val layout: Layout) {
    class Layout(@JvmField val listState: ComponentHost)
}

enum class InputSourceType { Default }

class EmitItem(@JvmField val state: ComponentHost, @JvmField val index: Int) {
    suspend fun run() {
    }
}

suspend fun ComponentHost.dispatch(priority: InputSourceType, block: EmitItem) {
    // The priority is ignored here, unlike Compose's scroll, which first cancels any running
    // lower-priority scroll.
    block.run()
}
