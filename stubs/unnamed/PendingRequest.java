package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Stands in for a request in Compose's bring-into-view queue (RequestSlots): the bounds it wants
 * shown (`() -> Rect?`) and the caller's suspended continuation, resumed or cancelled with the others.
 */
public final class PendingRequest {
    public final Function0 block;
    public final CancellableContinuation continuation;

    public PendingRequest(Function0 block, CancellableContinuation continuation) {
        this.block = block;
        this.continuation = continuation;
    }
}
