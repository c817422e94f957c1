/*
 * Suspension frame for a coroutine run by a CoroutineOwner: its public fields keep an account
 * sync's account, item lists, iterators, current item, contacts, timestamp and index between
 * suspensions, and invokeSuspend re-enters the owner's continueWith with this same frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.accounts.Account;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AccountSyncContinuation extends ContinuationImpl {
   public Account account;
   public List items;
   public SyncSession session;
   public Object current;
   public Iterator outerIterator;
   public Iterator innerIterator;
   public SyncItem item;
   public Collection contacts;
   public long timestamp;
   public int index;
   public Object result;
   public int label;
   public final CoroutineOwner owner;

   public AccountSyncContinuation(CoroutineOwner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stores the resumed value and sets the sign bit of label before calling the owner back.
      this.result = result;
      this.label |= 0x80000000;
      return this.owner.continueWith(null, this);
   }
}
