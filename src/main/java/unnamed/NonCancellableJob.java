/*
 * A Job that is always active and ignores cancellation. isActive always returns true, and the
 * cancel methods do nothing. Completion handlers are dropped, and a no-op handle is returned for
 * them. join and its select clause throw because the job never completes. The shared INSTANCE is
 * registered under Job.Key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends AbstractCoroutineContextElement implements Job
{
    public static final NonCancellableJob INSTANCE;
    
    static {
        INSTANCE = new NonCancellableJob(Dispatcher.VARIANT_21);
    }
    
    @Override
    public final CancellationException getCancellationException() {
        // There is never a cancellation cause to report, so asking for one is a state error.
        throw new IllegalStateException("This job is always active");
    }
    
    @Override
    public final DisposableHandle invokeOnCompletion(final Function1 progressListener) {
        return NoOpHandle.INSTANCE;
    }
    
    @Override
    public final DisposableHandle invokeOnCompletion(final boolean onCancelling, final boolean invokeImmediately, final Function1 suspendMethodRef) {
        return NoOpHandle.INSTANCE;
    }
    
    @Override
    public final boolean isActive() {
        return true;
    }
    
    @Override
    public final Object join(final Continuation continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }
    
    @Override
    public final void cancel(final CancellationException ex) {
    }
    
    @Override
    public final boolean isCancelled() {
        return false;
    }
    
    /**
     * Returning false reports that the job was already started.
     */
    @Override
    public final boolean start() {
        return false;
    }
    
    @Override
    public final String toString() {
        return "NonCancellable";
    }
    
    @Override
    public final ChildHandle attachChild(final ChildJob child) {
        return NoOpHandle.INSTANCE;
    }
    
    public NonCancellableJob(final CoroutineContext.Key key) {
        super(key);
    }

    /** INSTANCE's constructor: the dispatcher variant stands for the Job key. */
    public NonCancellableJob(final Dispatcher variant) {
        super(Job.Key);
    }

    /**
     * Adding another Job gives back that other Job, so this element does not remain in the result.
     */
    @Override
    public final Job plus(final Job other) {
        return other;
    }

    @Override
    public final kotlinx.coroutines.selects.SelectClause0 getOnJoin() {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final Job getParent() {
        return null;
    }

    @Override
    public final boolean isCompleted() {
        return false;
    }

    @Override
    public final kotlin.sequences.Sequence getChildren() {
        return kotlin.sequences.SequencesKt.emptySequence();
    }

    public final void cancel() {
    }

    /**
     * Reports that no cancellation took place.
     */
    public final boolean cancel(final Throwable cause) {
        return false;
    }
}
