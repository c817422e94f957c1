package unnamed;

import java.util.List;

/**
 * Stands in for WorkManager's WorkContinuationImpl as its updater makes one: the requests to enqueue
 * under a unique name with a policy.
 */
public final class EnqueueOperation {
    public final OperationContext context;
    public final String name;
    public final DuplicatePolicy policy;
    public final List requests;

    public EnqueueOperation(OperationContext context, String name, DuplicatePolicy policy, List requests, int defaults) {
        this.context = context;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }
}
