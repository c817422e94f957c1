package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for kotlinx.coroutines' AwaitAll.DisposeHandlersOnCancel (private there): disposes
 * every node's completion handle, also when the waiter is cancelled.
 */
public final class DisposeHandlers implements Function1<Throwable, Unit> {
    public final AwaitNode[] nodes;

    public DisposeHandlers(AwaitNode[] nodes) {
        this.nodes = nodes;
    }

    public void disposeAll() {
        for (AwaitNode node : nodes) {
            node.handle.dispose();
        }
    }

    @Override
    public Unit invoke(Throwable cause) {
        disposeAll();
        return Unit.INSTANCE;
    }
}
