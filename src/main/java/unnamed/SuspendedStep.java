/*
 * Keeps the state getSyncStatus needs across suspensions, namely the label, the delivered result,
 * an entity, the database, a timestamp and an id. It resumes that call when the awaited work
 * completes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.prilerel.core.storage.db.PrilerelDatabase;

// Continuation state of ContactSyncManager.getSyncStatus
public final class SuspendedStep extends ContinuationImpl {

    public int label;

    public Object result;

    public ContactMapEntity cursor;

    public PrilerelDatabase database;

    public long lastTimestamp;

    public long lastId;

    public final ContactSyncManager owner;

    public SuspendedStep(ContactSyncManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the frame as resuming, so getSyncStatus continues
        // from the stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSyncStatus(0L, this);
    }
}
