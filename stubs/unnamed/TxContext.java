package unnamed;

import java.util.concurrent.Callable;

/**
 * Stands in for Room's transaction scope that DispatchThunk kind 12 runs a block in.
 */
public final class TxContext {
    public final Callable block;

    public TxContext(Callable block) {
        this.block = block;
    }
}
