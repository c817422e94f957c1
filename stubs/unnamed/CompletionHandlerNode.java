// Stands in for kotlinx.coroutines' JobNode as ThrowableCompletion (a copy of ChildContinuation)
// extends it: the job it is installed on, the completion callback and whether it runs on cancelling.
package unnamed;

import kotlinx.coroutines.Job;

public abstract class CompletionHandlerNode {
    public Job job;

    public Job getJob() {
        return this.job;
    }

    public abstract void completeExceptionally(Throwable cause);

    public boolean isCancellable() {
        return false;
    }
}
