// Stands in for Compose's PointerInputEventHandler (the block of Modifier.pointerInput). The
// stand-in toolkit delivers no pointer input, so no handler is ever invoked.
package androidx.compose.ui.input.pointer

fun interface PointerInputEventHandler {
    /**
     * Compose's invoke is an operator with PointerInputScope as its receiver; here the scope is a
     * plain Any argument.
     */
    suspend fun invoke(scope: Any)
}
