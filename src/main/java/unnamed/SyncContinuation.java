/*
 * Continuation for manager.importContacts that keeps its locals across suspension points: the
 * callback, account, contact list, iterator, current raw contact id, results and loop counters.
 * When resumed it stores the result, sets the sign bit of label, and calls importContacts again
 * with null for the first two arguments and this continuation as the third.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import android.accounts.Account;

import java.util.ArrayList;
import java.util.Iterator;

public final class SyncContinuation extends ContinuationImpl {
    public Function1 callback;
    public Account account;
    public ArrayList contacts;
    public Iterator iterator;
    public Long rawContactId;
    public ArrayList results;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final ContactSyncManager manager;

    public SyncContinuation(ContactSyncManager contactSyncManager, Continuation continuation) {
        super(continuation);
        this.manager = contactSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label separates this resumed call from a first call of importContacts.
        this.label |= Integer.MIN_VALUE;
        return this.manager.importContacts(null, null, this);
    }
}
