package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultOperation extends Operation {
    /**
     * Shared instance built with the arguments 0, 1, 1.
     */
    public static final DefaultOperation DEFAULT = new DefaultOperation(0, 1, 1);

    public DefaultOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.Operation
    public final void apply(OperationContext operationContext, OperationState operationState, OperationSnapshot operationSnapshot, OperationTarget operationTarget, OperationHandle operationHandle) {
        // The first context object must be an ItemClickFn. It is appended to the target's node
        // list.
        Function0 itemClickFn = (Function0) operationContext.objectAt(0);
        ((NodeList) operationTarget.nodes).add(itemClickFn);
    }
}
