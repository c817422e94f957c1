/*
 * Holds the saved state of a suspended ContactMergeSteps.process call. Its fields keep the DAO,
 * the pending and merged lists, the iterator, the lookup key and the contact id across suspension
 * points. Resuming re-enters process with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.prilerel.core.storage.db.dao.ContactMapDao;

import java.util.ArrayList;
import java.util.Iterator;

public final class MergeContactsContinuation extends ContinuationImpl {
    public ContactMapDao contactMapDao;
    public ArrayList pending;
    public Iterator iterator;
    public OutboxItem mergeState;
    public String lookupKey;
    public ArrayList merged;
    public long contactId;
    public Object result;
    public int stateBits;

    public MergeContactsContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of stateBits and passes null arguments, so process works from the
        // fields saved here.
        this.stateBits |= Integer.MIN_VALUE;
        return ContactMergeSteps.process(null, null, this);
    }
}
