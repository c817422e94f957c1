/*
 * Runs one of six coroutine bodies, chosen by the state byte. States 0 and 1 commit a pending
 * autofill session and then pass a callback result to a two- or one-argument function. State 2
 * launches two selection coroutines undispatched. State 3 applies contact commands to the contacts
 * provider in batches and reports counts. State 4 reconciles an account's contact groups against a
 * desired list. Any other state counts rows through a freshly acquired contacts provider client.
 * create copies owner and both arguments into a fresh instance with the same state, and invoke
 * builds that instance and runs its invokeSuspend.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.autofill.AutofillManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AccountContactsSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body that create and invokeSuspend run; 0 to 4 each have their own case, and any
     * other value falls to the default, contacts-counting branch.
     */
    public final byte state;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Receiver for every state except 2; for state 2, create fills it with the coroutine scope
     * passed as its first argument, and invokeSuspend launches into that scope.
     */
    public Object owner;

    /**
     * Used only for state 2; owner stays unset here because create assigns the scope afterwards.
     */
    public AccountContactsSyncCoroutine(SelectionController controller, DragSelectionListener listener, Continuation continuation) {
        super(2, continuation);
        this.state = (byte) 2;
        this.firstArg = controller;
        this.secondArg = listener;
    }

    public AccountContactsSyncCoroutine(Object owner, Object firstArg, Object secondArg, Continuation continuation, byte state) {
        super(2, continuation);
        this.state = state;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.state) {
            case 0:
                return new AccountContactsSyncCoroutine((AutofillHandler) this.owner, (Function2) this.firstArg, (CallbackResult) this.secondArg, continuation, (byte) 0);
            case 1:
                return new AccountContactsSyncCoroutine((AutofillHandler) this.owner, (Function1) this.firstArg, (CallbackResult) this.secondArg, continuation, (byte) 1);
            case 2:
                AccountContactsSyncCoroutine coroutine = new AccountContactsSyncCoroutine((SelectionController) this.firstArg, (DragSelectionListener) this.secondArg, continuation);
                coroutine.owner = obj;
                return coroutine;
            case 3:
                return new AccountContactsSyncCoroutine((ProviderHolder) this.owner, (Account) this.firstArg, (List) this.secondArg, continuation, (byte) 3);
            case 4:
                return new AccountContactsSyncCoroutine((GroupsRepository) this.owner, (Account) this.firstArg, (List) this.secondArg, continuation, (byte) 4);
            default:
                return new AccountContactsSyncCoroutine((Context) this.owner, (Account) this.firstArg, (String) this.secondArg, continuation, (byte) 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.state) {
            case 0: {
                AccountContactsSyncCoroutine coroutine = (AccountContactsSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unitValue = Unit.INSTANCE;
                coroutine.invokeSuspend(unitValue);
                return unitValue;
            }
            case 1: {
                AccountContactsSyncCoroutine coroutine = (AccountContactsSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unitValue = Unit.INSTANCE;
                coroutine.invokeSuspend(unitValue);
                return unitValue;
            }
            case 2:
                return ((AccountContactsSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((AccountContactsSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((AccountContactsSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AccountContactsSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.state) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    AutofillHandler autofill = (AutofillHandler) this.owner;
                    // With no autofill handler the commit is skipped, but the callback still runs.
                    if (autofill != null) {
                        ((AutofillManager) ((AndroidAutofillHandler) autofill).platformManager.autofillManager).commit();
                    }
                    // secondArg must be a TwoValueResult here (a SingleValueResult in state 1);
                    // any other CallbackResult subtype throws ClassCastException.
                    TwoValueResult result = (TwoValueResult) (CallbackResult) this.secondArg;
                    ((Function2) this.firstArg).invoke(result.first, result.second);
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    AutofillHandler autofill = (AutofillHandler) this.owner;
                    if (autofill != null) {
                        ((AutofillManager) ((AndroidAutofillHandler) autofill).platformManager.autofillManager).commit();
                    }
                    ((Function1) this.firstArg).invoke(((SingleValueResult) (CallbackResult) this.secondArg).value);
                    return Unit.INSTANCE;
                }
                case 2:
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.owner;
                    SelectionController controller = (SelectionController) this.firstArg;
                    DragSelectionListener listener = (DragSelectionListener) this.secondArg;
                    SelectionCoroutine first = new SelectionCoroutine(controller, listener, null, (byte) 1);
                    // UNDISPATCHED makes each coroutine run on the current thread until its first
                    // suspension, so the first one starts before the second is launched; only the
                    // second job is returned.
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    AsyncRunner.launch(scope, null, start, first, 1);
                    return AsyncRunner.launch(scope, null, start, new SelectionCoroutine(controller, listener, null, (byte) 2), 1);
                case 3:
                    ResultKt.throwOnFailure(obj);
                    ProviderHolder syncAdapter = (ProviderHolder) this.owner;
                    Account account = (Account) this.firstArg;
                    List changes = (List) this.secondArg;
                    // These getClass calls act as null checks: a null account or list throws
                    // NullPointerException before any provider work.
                    account.getClass();
                    changes.getClass();
                    if (changes.isEmpty()) {
                        // An empty command list returns all-zero counts without touching the
                        // provider.
                        return new ApplyResult(0, 0, 0, 0);
                    }
                    // Split the operations into batches of at most 450; a change that does not fit
                    // into the current batch starts a new one and is rebuilt from offset 0.
                    ArrayList<ArrayList> batches = new ArrayList();
                    ArrayList<ContentProviderOperation> current = new ArrayList<>();
                    for (Command change : (List<Command>) changes) {
                        // The current batch size is passed as the offset for the new operations;
                        // for example, with 440 operations already queued and a change producing
                        // 20, the sum 460 exceeds 450, so the 440 are closed into a batch and the
                        // change is rebuilt starting at 0.
                        List<ContentProviderOperation> ops = CloseHelper.buildOperations(account, change, current.size());
                        // This check runs while batches are still being built, so returning null
                        // here means no batch has been applied.
                        if (ops.size() > 450) {
                            Checks.report(HashUtil.surround(ops.size(), "Single intent produced ", " ops; exceeds maxOpsPerBatch=450"));
                            return null;
                        }
                        // The non-empty test keeps an empty batch from being flushed when the very
                        // first change is large.
                        if (current.size() + ops.size() > 450 && !current.isEmpty()) {
                            batches.add(current);
                            current = new ArrayList<>(450);
                            ops = CloseHelper.buildOperations(account, change, 0);
                        }
                        current.addAll(ops);
                    }
                    if (!current.isEmpty()) {
                        batches.add(current);
                    }
                    // Batches are applied in order, each as a copy; if one throws, later batches
                    // are not attempted and the exception propagates through the catch, while
                    // totalApplied sums the result counts of the batches that did run.
                    int totalApplied = 0;
                    for (ArrayList<ContentProviderOperation> batch : batches) {
                        ContentProviderResult[] results = syncAdapter.client.applyBatch(new ArrayList<>(batch));
                        results.getClass();
                        totalApplied += results.length;
                    }
                    // Commands are counted by type; the negative check guards against counting
                    // past Integer.MAX_VALUE.
                    int localInserts = 0;
                    if (!changes.isEmpty()) {
                        int asserts = 0;
                        for (Command element : (List<Command>) changes) {
                            if (element instanceof InsertContact) {
                                asserts++;
                                if (asserts < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        localInserts = asserts;
                    }
                    int remoteChanges = 0;
                    if (!changes.isEmpty()) {
                        int asserts2 = 0;
                        for (Command element : (List<Command>) changes) {
                            if (element instanceof UpdateContact) {
                                asserts2++;
                                if (asserts2 < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        remoteChanges = asserts2;
                    }
                    int remoteDeletes = 0;
                    if (!changes.isEmpty()) {
                        int asserts3 = 0;
                        for (Command element : (List<Command>) changes) {
                            if (element instanceof DeleteContact) {
                                asserts3++;
                                if (asserts3 < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        remoteDeletes = asserts3;
                    }
                    // For example, 3 InsertContact commands, 1 DeleteContact command and 12
                    // operations yield ApplyResult(3, 0, 1, 12).
                    return new ApplyResult(localInserts, remoteChanges, remoteDeletes, totalApplied);
                case 4:
                    ResultKt.throwOnFailure(obj);
                    GroupsRepository repository = (GroupsRepository) this.owner;
                    Account account2 = (Account) this.firstArg;
                    List desired = (List) this.secondArg;
                    ContentProviderClient client = repository.client;
                    account2.getClass();
                    desired.getClass();
                    // The loaded map is keyed by source id and is read only before the changes
                    // below, so inserts made here are not seen by the delete pass.
                    Map actualBySourceId = repository.loadGroups(account2);
                    // Each desired group missing from the provider is inserted for this account,
                    // marked visible and syncing.
                    for (GroupSpec groupInfo : (List<GroupSpec>) desired) {
                        if (!actualBySourceId.containsKey(groupInfo.sourceId)) {
                            ContentValues values = new ContentValues();
                            values.put("account_name", account2.name);
                            values.put("account_type", account2.type);
                            values.put("sourceid", groupInfo.sourceId);
                            values.put("title", groupInfo.title);
                            values.put("group_visible", 1);
                            values.put("should_sync", 1);
                            Uri uri = ContactsContract.Groups.CONTENT_URI;
                            uri.getClass();
                            String str = account2.name;
                            str.getClass();
                            String str2 = account2.type;
                            str2.getClass();
                            // The query parameters mark the caller as a sync adapter and scope the
                            // request to this account's name and type.
                            Uri groupsSyncUri = uri.buildUpon().appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", str).appendQueryParameter("account_type", str2).build();
                            groupsSyncUri.getClass();
                            client.insert(groupsSyncUri, values);
                        }
                    }
                    // The desired source ids go into a set so that the delete pass below can look
                    // each existing group up quickly.
                    Set<String> desiredIds = new HashSet<>(desired.size());
                    Iterator<GroupSpec> iterator = desired.iterator();
                    while (iterator.hasNext()) {
                        GroupSpec groupInfo = iterator.next();
                        desiredIds.add(groupInfo.sourceId);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) actualBySourceId.entrySet()) {
                        String sourceId = (String) entry.getKey();
                        // A group of this account whose source id is absent from the desired list
                        // is deleted, with the selection bound to source id, account name and
                        // account type.
                        if (!desiredIds.contains(sourceId)) {
                            Uri uri = ContactsContract.Groups.CONTENT_URI;
                            uri.getClass();
                            String str = account2.name;
                            str.getClass();
                            String str2 = account2.type;
                            str2.getClass();
                            Uri deleteUri = uri.buildUpon().appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", str).appendQueryParameter("account_type", str2).build();
                            deleteUri.getClass();
                            client.delete(deleteUri, "sourceid = ? AND account_name = ? AND account_type = ?", new String[]{sourceId, account2.name, account2.type});
                        }
                    }
                    // The groups are reloaded so the returned map reflects the provider after both
                    // inserts and deletes.
                    return repository.loadGroups(account2);
                default:
                    ResultKt.throwOnFailure(obj);
                    // If no client can be acquired for the contacts authority, the count is
                    // reported as 0; otherwise the finally block releases the client even when
                    // counting throws.
                    ContentProviderClient contentProviderClient = ((Context) this.owner).getContentResolver().acquireContentProviderClient("com.android.contacts");
                    if (contentProviderClient == null) {
                        return new Integer(0);
                    }
                    int count;
                    try {
                        count = new ProviderHolder(contentProviderClient).count((Account) this.firstArg, (String) this.secondArg);
                    } finally {
                        contentProviderClient.release();
                    }
                    return new Integer(count);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
