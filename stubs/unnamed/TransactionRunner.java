package unnamed;

/**
 * Stands in for Room's runInTransaction body: runs the block (no database here to open one on).
 */
public final class TransactionRunner {
    private TransactionRunner() {
    }

    public static Object run(TxContext context) throws Exception {
        return context.block.call();
    }
}
