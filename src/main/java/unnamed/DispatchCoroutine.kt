package unnamed

/**
 * Dispatches an [EmitItem] for [index] to the list state of [controller]
 * with default priority.
 */
class DispatchCoroutine(
    private val controller: ListController,
    private val index: Int,
) {
    suspend operator fun invoke() {
        val p = controller.layout
        val d = p.listState
        // The emitted item refers to the same list state it is dispatched to.
        d.dispatch(InputSourceType.Default, EmitItem(d, index))
    }
}
