/*
 * Holds the saved state of a suspended ContactMapSteps.process call. Its fields keep the DAO, the
 * pending list, the iterator and the current entry across suspension points. Resuming stores the
 * result and re-enters process with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.prilerel.core.storage.db.dao.ContactMapDao;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContactMapContinuation extends ContinuationImpl {
    public ContactMapDao contactMapDao;
    public ArrayList pending;
    public Iterator iterator;
    public AccountMapping accountState;
    public MapEntryRecord entry;
    public String key;
    public Object result;
    public int stateBits;

    public ContactMapContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of stateBits before re-entering process with null arguments, so the
        // saved fields carry the inputs instead.
        this.stateBits |= Integer.MIN_VALUE;
        return ContactMapSteps.process(null, null, this);
    }
}
