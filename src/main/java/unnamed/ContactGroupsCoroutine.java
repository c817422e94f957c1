/*
 * A single suspend lambda class runs one of three jobs, chosen by the mode byte. Mode 0 queries
 * the contacts data table for the group ids of one raw contact. Mode 1 loads a contact and returns
 * the SHA-256 of its photo as hex. Any other mode records a change for the contact id in an update
 * scope's store. create copies mode, source and id into a fresh instance for each run, invoke
 * calls create and then invokeSuspend with Unit, and every throwable from a job, checked ones
 * included, leaves invokeSuspend unwrapped.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

public final class ContactGroupsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed per instance: 0 selects the group lookup, 1 the photo hash, and any other value change
     * recording.
     */
    public final byte mode;
    public final long contactId;
    /**
     * Holds the ContactMatcher for modes 0 and 1, and for other modes the UpdateScope that create
     * assigns from its argument.
     */
    public Object source;

    public ContactGroupsCoroutine(ContactMatcher contactMatcher, long j, Continuation continuation, byte b) {
        super(2, continuation);
        this.mode = b;
        this.source = contactMatcher;
        this.contactId = j;
    }

    /**
     * Always builds mode 2, and source stays null until create sets it, so only instances made
     * through create can run this job.
     */
    public ContactGroupsCoroutine(long j, Continuation continuation) {
        super(2, continuation);
        this.mode = (byte) 2;
        this.contactId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new ContactGroupsCoroutine((ContactMatcher) this.source, this.contactId, continuation, (byte) 0);
            case 1:
                return new ContactGroupsCoroutine((ContactMatcher) this.source, this.contactId, continuation, (byte) 1);
            default:
                ContactGroupsCoroutine contactGroupsCoroutine = new ContactGroupsCoroutine(this.contactId, continuation);
                contactGroupsCoroutine.source = obj;
                return contactGroupsCoroutine;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                ContactGroupsCoroutine groupsCoroutine = (ContactGroupsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                return groupsCoroutine.invokeSuspend(unit);
            case 1:
                ContactGroupsCoroutine hashCoroutine = (ContactGroupsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                return hashCoroutine.invokeSuspend(unit);
            default:
                // Unlike modes 0 and 1, this discards the result of invokeSuspend and returns Unit
                // itself.
                ContactGroupsCoroutine contactGroupsCoroutine = (ContactGroupsCoroutine) create((UpdateScope) obj, (Continuation) obj2);
                contactGroupsCoroutine.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.mode;
        int i = 0;
        long j = this.contactId;
        try {
            switch (b) {
                case 0: {
                    // A failed result handed in on resume is thrown here before any query runs.
                    ResultKt.throwOnFailure(obj);
                    // Selects data1 of group-membership rows for this raw contact id. For that
                    // mimetype, data1 holds the group's row id.
                    Cursor query = ((ContactMatcher) this.source).resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"data1"}, "raw_contact_id = ? AND mimetype = ?", new String[]{String.valueOf(j), "vnd.android.cursor.item/group_membership"}, null);
                    // A null cursor yields the shared empty list rather than a new one.
                    if (query == null) {
                        // A null cursor gives an empty list, not null, so callers never have to
                        // check for null.
                        return CollectionsKt.emptyList();
                    }
                    ArrayList arrayList;
                    try {
                        // The row count only pre-sizes the list, and rows with a null data1 are
                        // skipped, so the result can be shorter than the count.
                        arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            if (!query.isNull(0)) {
                                arrayList.add(Long.valueOf(query.getLong(0)));
                            }
                        }
                    } catch (Throwable e) {
                        // On any failure the cursor is closed with the exception attached before
                        // it propagates. On success it is closed after the loop.
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(query, e);
                        }
                    }
                    query.close();
                    return arrayList;
                }
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    ContactRow contact2 = ((ContactMatcher) this.source).loadContact("", j);
                    if (contact2 != null) {
                        Photo2 photo = contact2.photo;
                        // A missing contact and a contact without a photo both give null.
                        if (photo == null) {
                            return null;
                        }
                        // Hashes the raw photo bytes. The 32-byte digest becomes 64 hex
                        // characters, two per byte, for example byte 10 gives 0a and byte -1 gives
                        // ff.
                        byte[] digest = MessageDigest.getInstance("SHA-256").digest(photo.bytes);
                        digest.getClass();
                        StringBuilder sb = new StringBuilder();
                        ((Appendable) sb).append((CharSequence) "");
                        int length = digest.length;
                        int i2 = 0;
                        // i was set to zero at the top of the method and is used only here, while
                        // i2 counts the bytes already appended.
                        while (i < length) {
                            byte b2 = digest[i];
                            i2++;
                            if (i2 > 1) {
                                ((Appendable) sb).append((CharSequence) "");
                            }
                            ((Appendable) sb).append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b2)}, 1)));
                            i++;
                        }
                        ((Appendable) sb).append((CharSequence) "");
                        return sb.toString();
                    }
                    return null;
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    UpdateScope updateScope = (UpdateScope) this.source;
                    ChangeType.Companion.getClass();
                    // Records change type 1 for this contact id in the store's own table.
                    updateScope.store.record(updateScope.store.table, j, 1);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            // Checked exceptions, such as the one MessageDigest.getInstance can throw, pass
            // through here without being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
