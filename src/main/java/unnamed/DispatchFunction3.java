/*
 * Implements one Function1 whose behaviour is fixed at construction by the branch byte: invoke
 * switches on it and casts the stored target, and the argument, to the types that case needs. Most
 * cases are short adapters, such as self-aware collection and map formatting, opening URLs,
 * building disposers, describing edit commands and building serialization descriptors. Case 21
 * hands off to collectContacts, which queries the contacts provider and returns sorted summaries
 * of contacts linked to the target account. Case 6 builds the draw callback for a shape border,
 * reusing a bitmap and path cached on the border node. The instance has no mutable state of its
 * own; anything that persists between calls lives in the target objects.
 */
package unnamed;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.ContactsContract;

import io.prilerel.app.settings.DeGoogledRomsActivity;
import io.prilerel.app.settings.DependenciesActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Each instance serves a single branch with a single target. Both fields are final, so the result
 * of a call depends only on them, the argument and the state of the target.
 */
public final class DispatchFunction3 implements Function1 {
    /**
     * Picks the case in invoke. Values 0 to 28 have their own cases, and every other value runs
     * the default case, which shuts down the target's effect job.
     */
    public final byte branch;
    /**
     * Its expected type depends on branch, for example Account for 21 and Context for 3 and 9. A
     * target of the wrong type fails with ClassCastException at the cast inside invoke.
     */
    public final Object target;

    public DispatchFunction3(Object obj, Object ignored, byte branch) {
        this.branch = branch;
        this.target = obj;
    }

    public DispatchFunction3(Object obj, byte branch) {
        this.branch = branch;
        this.target = obj;
    }

    /**
     * The target must be an Account and obj a ContentProviderClient. The method reads the
     * non-deleted raw contacts and groups them by aggregate contact. It keeps the contacts that
     * also hold rows from other account types, loads their data rows, and builds at most one
     * LinkedContactSummary per kept contact. The list is sorted at the end. Any provider failure
     * propagates unchanged out of invoke.
     */
    private final Object collectContacts(Object obj) {
        try {
            Account account = (Account) this.target;
            ContentProviderClient client = (ContentProviderClient) obj;
            // getClass works as a null check, so a null client throws NullPointerException before
            // any query runs.
            client.getClass();
            RawContactQuery rawContactQuery = new RawContactQuery(client);
            // Columns are read below by position 0 to 5, so the order of
            // RawContactQuery.PROJECTION must match those indices.
            Cursor cursor = client.query(ContactsContract.RawContacts.CONTENT_URI, RawContactQuery.PROJECTION, "deleted = 0", null, null);
            Iterable emptyList = EmptyList.INSTANCE;
            Iterable rows;
            // A null cursor counts as no rows. The grouping then stays empty and the method
            // returns the empty list at the first emptiness check.
            if (cursor == null) {
                rows = emptyList;
            } else {
                try {
                    ArrayList list = new ArrayList<>();
                    rows = list;
                    while (cursor.moveToNext()) {
                        // Column 5 is read only for null-ness: the last constructor argument is
                        // true when that column has a value.
                        list.add(new LinkedRawContact(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3),
                                cursor.getString(4), !cursor.isNull(5)));
                    }
                } catch (Throwable e) {
                    // Rethrows the original failure once the cursor is closed. closeFinally closes
                    // it with the failure as the cause, so an error during close is attached as
                    // suppressed and does not replace the original.
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(cursor, e);
                    }
                }
                // Reached only when the loop finishes without throwing. The error path closed the
                // cursor in the finally above and has already left the method.
                cursor.close();
            }
            // Raw contacts grouped by their aggregated contact id
            LinkedHashMap rowsByContact = new LinkedHashMap<>();
            // LinkedHashMap keeps contacts in the order their first raw row appeared. For example,
            // rows with contact ids 7, 7, 9 give {7=[a, b], 9=[c]}.
            for (Object item : rows) {
                Long contactId = ((LinkedRawContact) item).contactId;
                Object group = rowsByContact.get(contactId);
                if (group == null) {
                    group = new ArrayList<>();
                    rowsByContact.put(contactId, group);
                }
                ((List) group).add(item);
            }
            // Contacts that contain at least one raw contact outside the given account type
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) rowsByContact.entrySet()) {
                List list = (List) entry.getValue();
                if (list != null && list.isEmpty()) {
                    continue;
                }
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    // Breaks at the first foreign row, so a contact is put only once. For account
                    // type X, a contact with rows of types X and Y is kept and one with only X
                    // rows is dropped.
                    if (!Intrinsics.areEqual(((LinkedRawContact) iterator.next()).accountType, account.type)) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                        break;
                    }
                }
            }
            // When no contact links to another account type, the data query and every later step
            // are skipped.
            if (linkedHashMap.isEmpty()) {
                return emptyList;
            }
            Iterable iterable = (Iterable) linkedHashMap.values();
            ArrayList arrayList = new ArrayList<>();
            for (Iterable group : (Iterable<Iterable>) iterable) {
                CollectionsKt.addAll(arrayList, group);
            }
            // Holds the raw ids of every row in the kept contacts, both own-account and foreign.
            // It is used to filter the data rows, which are fetched for all raw contacts at once.
            HashSet linkedRowIds = new HashSet<>();
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object item = arrayList.get(i);
                i++;
                linkedRowIds.add(((LinkedRawContact) item).id);
            }
            Collection mimeTypes = RawContactQuery.MIME_TYPES;
            // Joins one mapped item per MIME type with commas to fill the IN clause. The MIME
            // types themselves go in selectionArgs in the collection's iteration order, so each
            // joined item lines up with one argument.
            String placeholders = CollectionHelpers.joinToString(mimeTypes, ",", null, null, new ItemMapper((byte) 12), 30);
            Uri uri = ContactsContract.Data.CONTENT_URI;
            String[] idColumn = {"raw_contact_id"};
            // copyOf pads the array to length 14. arraycopy then fills positions 1 to 13 with the
            // first 13 dataProjection columns, giving raw_contact_id followed by 13 data columns.
            // The cast holds because copying a String[] yields a String[].
            Object[] columns = Arrays.copyOf(idColumn, 14);
            System.arraycopy(ContactColumns.dataProjection, 0, columns, 1, 13);
            String[] projection = (String[]) columns;
            String selection = HashCombiner.concat("mimetype IN (", placeholders, ")");
            String[] selectionArgs = (String[]) mimeTypes.toArray(new String[0]);
            ContentProviderClient queryClient = rawContactQuery.client;
            // The query filters by MIME type only and not by raw contact. Rows for unrelated raw
            // contacts are dropped in memory against linkedRowIds.
            Cursor dataCursor = queryClient.query(uri, projection, selection, selectionArgs, null);
            Map objects2;
            if (dataCursor == null) {
                objects2 = MapsKt.emptyMap();
            } else {
                try {
                    // Keys of the returned map are treated as numeric raw contact ids, and its
                    // values are read as ContactRow further down.
                    objects2 = DataRowReader.readRows(dataCursor);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(dataCursor, e);
                    }
                }
                dataCursor.close();
            }
            LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
            for (Map.Entry entry2 : (Set<Map.Entry>) objects2.entrySet()) {
                // Going through longValue lets the lookup match the Long elements of linkedRowIds
                // whatever Number type the map keys have.
                if (linkedRowIds.contains(((Number) entry2.getKey()).longValue())) {
                    linkedHashMap2.put(entry2.getKey(), entry2.getValue());
                }
            }
            Iterable iterable2 = (Iterable) linkedHashMap.values();
            ArrayList arrayList3 = new ArrayList<>();
            for (Iterable group : (Iterable<Iterable>) iterable2) {
                CollectionsKt.addAll(arrayList3, group);
            }
            ArrayList arrayList4 = new ArrayList<>();
            int size1 = arrayList3.size();
            int i1 = 0;
            while (i1 < size1) {
                Object item = arrayList3.get(i1);
                i1++;
                LinkedRawContact next2 = (LinkedRawContact) item;
                String str = next2.accountType;
                String str2 = next2.accountName;
                // Device-local raw contacts are recognised by the literal PHONE in both account
                // type and account name. Only these rows take part in the type check that fills
                // Z12.
                if (Intrinsics.areEqual(str, "PHONE") && Intrinsics.areEqual(str2, "PHONE")) {
                    arrayList4.add(item);
                }
            }
            ArrayList arrayList5 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
            int size2 = arrayList4.size();
            int i2 = 0;
            while (i2 < size2) {
                Object item = arrayList4.get(i2);
                i2++;
                arrayList5.add(Long.valueOf(((LinkedRawContact) item).id));
            }
            // Z12 stays empty when there are no local rows or the data cursor is null, and the
            // last summary flag is then false for every contact.
            boolean empty = arrayList5.isEmpty();
            Set Z12 = EmptySet.INSTANCE;
            if (!empty) {
                // The ids are longs, so they are written straight into the selection, for example
                // raw_contact_id IN (4,9), and no selection arguments are passed. Column 2 (data2)
                // is read as a nullable integer.
                Cursor phoneCursor = queryClient.query(ContactsContract.Data.CONTENT_URI,
                        new String[]{"raw_contact_id", "mimetype", "data2"},
                        HashCombiner.concat("raw_contact_id IN (", CollectionHelpers.joinToString(arrayList5, ",", null, null, null, 62), ")"), null, null);
                if (phoneCursor != null) {
                    List phoneData;
                    try {
                        List builder = CollectionsKt.createListBuilder();
                        while (phoneCursor.moveToNext()) {
                            Long rawContactId = phoneCursor.getLong(0);
                            String mimeType = phoneCursor.getString(1);
                            // A null data2 is kept as a null type rather than 0. Each row becomes
                            // Pair(rawId, Pair(mimeType, type)).
                            Integer type = phoneCursor.isNull(2) ? null : Integer.valueOf(phoneCursor.getInt(2));
                            Pair typeEntry = new Pair(mimeType, type);
                            builder.add(new Pair(rawContactId, typeEntry));
                        }
                        // build turns the list builder into the finished list, which is read once
                        // just below.
                        phoneData = CollectionsKt.build(builder);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(phoneCursor, e);
                        }
                    }
                    phoneCursor.close();
                    // Groups the (mimeType, type) pairs by raw contact id in the order the rows
                    // arrived, so each raw contact's list can be passed to fromRows as a whole.
                    LinkedHashMap typesByRawContact = new LinkedHashMap<>();
                    ListIterator iterator = phoneData.listIterator(0);
                    while (true) {
                        ListIterator listIterator = (ListIterator) iterator;
                        if (!listIterator.hasNext()) {
                            break;
                        }
                        Pair row = (Pair) listIterator.next();
                        Long rawContactId = ((Number) row.getFirst()).longValue();
                        Object group = typesByRawContact.get(rawContactId);
                        if (group == null) {
                            group = new ArrayList<>();
                            typesByRawContact.put(rawContactId, group);
                        }
                        ((List) group).add((Pair) row.getSecond());
                    }
                    // Keeps the raw contact ids whose type list has at least one entry accepted by
                    // ContactDataKindsCompanion.fromRows. Z12 is the set of those ids.
                    LinkedHashMap matchingTypes = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) typesByRawContact.entrySet()) {
                        List list = (List) entry.getValue();
                        if (!ContactDataKindsCompanion.fromRows(list).isEmpty()) {
                            matchingTypes.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Z12 = matchingTypes.keySet();
                }
            }
            ArrayList arrayList6 = new ArrayList<>();
            // Produces at most one summary per kept contact. The key is the aggregate contact id
            // and list2 holds all of that contact's raw rows, own and foreign.
            for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                long longValue = ((Number) entry3.getKey()).longValue();
                Iterable list2 = (List) entry3.getValue();
                ArrayList arrayList7 = new ArrayList<>();
                for (Object obj2 : list2) {
                    LinkedRawContact rawContactRow2 = (LinkedRawContact) obj2;
                    // An own row must match the account's type and its name, while foreign rows
                    // below are told apart by type alone. A row with the same type but another
                    // name therefore counts as neither.
                    if (Intrinsics.areEqual(rawContactRow2.accountType, account.type) && Intrinsics.areEqual(rawContactRow2.accountName, account.name)) {
                        arrayList7.add(obj2);
                    }
                }
                // Own raw contact, preferring one that has a source id
                Iterator it9 = arrayList7.iterator();
                Object next3;
                if (!it9.hasNext()) {
                    next3 = null;
                } else {
                    next3 = it9.next();
                    if (it9.hasNext()) {
                        // Only a strictly greater flag replaces the choice, so the first row with
                        // a source id wins, or the first row when none has one. With flags false,
                        // true, true, the second row is picked.
                        int bestFlag = ((LinkedRawContact) next3).hasSourceId ? 1 : 0;
                        do {
                            Object next4 = it9.next();
                            int flag = ((LinkedRawContact) next4).hasSourceId ? 1 : 0;
                            if (bestFlag < flag) {
                                next3 = next4;
                                bestFlag = flag;
                            }
                        } while (it9.hasNext());
                    }
                }
                LinkedRawContact rawContactRow3 = (LinkedRawContact) next3;
                ArrayList arrayList8 = new ArrayList<>();
                for (Object next5 : list2) {
                    if (!Intrinsics.areEqual(((LinkedRawContact) next5).accountType, account.type)) {
                        arrayList8.add(next5);
                    }
                }
                ArrayList arrayList9 = new ArrayList<>();
                int size3 = arrayList8.size();
                int i3 = 0;
                while (i3 < size3) {
                    Object item = arrayList8.get(i3);
                    i3++;
                    LinkedRawContact rawContactRow4 = (LinkedRawContact) item;
                    // Each foreign raw contact contributes Pair(accountType, ContactRow) only if
                    // it has a filtered data row. Foreign rows without data are left out.
                    ContactRow objects3 = (ContactRow) linkedHashMap2.get(rawContactRow4.id);
                    Pair email2;
                    if (objects3 != null) {
                        String accountType = rawContactRow4.accountType;
                        email2 = new Pair(accountType, objects3);
                    } else {
                        email2 = null;
                    }
                    if (email2 != null) {
                        arrayList9.add(email2);
                    }
                }
                LinkedContactSummary parseVCardList;
                // Without foreign data there is nothing to merge and the contact gets no summary.
                if (!arrayList9.isEmpty()) {
                    // The own side is the data row of the chosen own raw contact. It is null when
                    // there is no own row or that row has no data entry.
                    ArrayList parseVCardList2 = LinkedContactReaderKt.linkedFields(rawContactRow3 != null ? (ContactRow) linkedHashMap2.get(Long.valueOf(rawContactRow3.id)) : null, arrayList9);
                    int hasUsefulData;
                    check: {
                        // With an own row, any merged result counts as useful. Without one, at
                        // least one merged field must pass canCreateContact.
                        if (rawContactRow3 == null) {
                            scan: {
                                if (!parseVCardList2.isEmpty()) {
                                    int mergedSize = parseVCardList2.size();
                                    int index = 0;
                                    Object field;
                                    do {
                                        if (index >= mergedSize) {
                                            break scan;
                                        }
                                        field = parseVCardList2.get(index);
                                        index++;
                                    } while (!ContactRecordKt.canCreateContact(((FieldSource) field).data));
                                    hasUsefulData = 1;
                                    break check;
                                }
                            }
                            hasUsefulData = 0;
                        } else {
                            hasUsefulData = 1;
                        }
                    }
                    // A summary needs at least one merged field and, when there is no own row, one
                    // that passes canCreateContact. When there is an own row, the useful-data flag
                    // is already 1.
                    if (!parseVCardList2.isEmpty() && hasUsefulData != 0) {
                        ArrayList arrayList10 = new ArrayList<>();
                        for (Object next6 : list2) {
                            if (!Intrinsics.areEqual(((LinkedRawContact) next6).accountType, account.type)) {
                                arrayList10.add(next6);
                            }
                        }
                        ArrayList arrayList11 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList10, 10));
                        int size4 = arrayList10.size();
                        int i5 = 0;
                        while (i5 < size4) {
                            Object item = arrayList10.get(i5);
                            i5++;
                            arrayList11.add(((LinkedRawContact) item).accountType);
                        }
                        // distinct keeps the first occurrence of each type. Foreign types [A, B,
                        // A] become [A, B].
                        List I0 = CollectionsKt.distinct(arrayList11);
                        Long l;
                        // The device-local raw id is looked for only when the account has no row
                        // of its own in this contact. With an own row, l stays null and both local
                        // flags are false.
                        if (rawContactRow3 == null) {
                            ArrayList arrayList12 = new ArrayList<>();
                            for (Object obj3 : list2) {
                                LinkedRawContact rawContactRow5 = (LinkedRawContact) obj3;
                                String str3 = rawContactRow5.accountType;
                                String str4 = rawContactRow5.accountName;
                                if (Intrinsics.areEqual(str3, "PHONE") && Intrinsics.areEqual(str4, "PHONE")) {
                                    arrayList12.add(obj3);
                                }
                            }
                            // Smallest raw contact id among the device-local rows
                            Iterator it14 = arrayList12.iterator();
                            if (it14.hasNext()) {
                                l = ((LinkedRawContact) it14.next()).id;
                                while (it14.hasNext()) {
                                    Long candidate = ((LinkedRawContact) it14.next()).id;
                                    // Keeps the smaller id, so local ids 12, 5, 9 leave l at 5.
                                    if (((Comparable) l).compareTo((Object) candidate) > 0) {
                                        l = candidate;
                                    }
                                }
                            } else {
                                l = null;
                            }
                        } else {
                            l = null;
                        }
                        Iterator it15 = list2.iterator();
                        String str5;
                        // Takes the first non-null display name over all raw rows in cursor order,
                        // own rows included. It is null when no row has a name.
                        do {
                            if (!it15.hasNext()) {
                                str5 = null;
                                break;
                            }
                            str5 = ((LinkedRawContact) it15.next()).displayName;
                        } while (str5 == null);
                        boolean z3 = rawContactRow3 != null;
                        int mergedCount = parseVCardList2.size();
                        boolean z4 = l != null;
                        // Only the smallest local raw id is tested against Z12. Other local rows
                        // of the same contact do not affect this flag.
                        boolean z5 = l != null && Z12.contains(l);
                        parseVCardList = new LinkedContactSummary(longValue, str5, I0, z3, mergedCount, z4, z5);
                    } else {
                        parseVCardList = null;
                    }
                } else {
                    parseVCardList = null;
                }
                // Contacts that failed any check above are dropped rather than kept with empty
                // fields.
                if (parseVCardList != null) {
                    arrayList6.add(parseVCardList);
                }
            }
            KeySelector keySelector = new KeySelector((byte) 1);
            // sortedWith returns a new list and its sort is stable. Contacts with equal keys
            // therefore keep the order their first raw row had in the cursor.
            return CollectionsKt.sortedWith(arrayList6, new SelectorComparator(keySelector, (byte) 0));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case reads this.target as its own type. The argument is cast the same way, so a
        // caller must pair the branch with matching target and argument types.
        switch (this.branch) {
            case 0:
                // Compares by identity, so an element that is the collection itself prints as a
                // marker instead of recursing into the collection's own toString.
                return obj == (AbstractCollection) this.target ? "(this Collection)" : String.valueOf(obj);
            case 1: {
                AbstractMap map = (AbstractMap) this.target;
                Map.Entry entry = (Map.Entry) obj;
                // Null check on the entry. A null entry throws NullPointerException before
                // formatting.
                entry.getClass();
                Object key;
                // Key and value are each replaced by a marker when they are the map itself, so a
                // self-containing map does not recurse. The entry ("a", 1) gives "a=1".
                StringBuilder builder = new StringBuilder((key = entry.getKey()) == map ? "(this Map)"
                        : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 2: {
                ActionNode node = (ActionNode) this.target;
                ActionEvent event = (ActionEvent) obj;
                // Passes the event together with the value read from the node under
                // LocalKeys.DEFAULT. The value is read again on every call, not captured when the
                // function is created.
                node.action.invoke(event, GraphicsHelper.readLocal(node, LocalKeys.DEFAULT));
                return Unit.INSTANCE;
            }
            case 3: {
                Context context = (Context) this.target;
                Integer it = (Integer) obj;
                // Null check on the Integer before it is passed on to showNotification.
                it.getClass();
                NotificationHelper notificationHelper = new NotificationHelper(context);
                Intent intent = new Intent(context, DependenciesActivity.class);
                // setFlags replaces any flags already on the intent instead of adding to them.
                intent.setFlags(268435456);
                // The Integer argument is passed through, while the notification id, the two
                // resource ids and the trailing value are constants given as they are.
                NotificationHelper.showNotification(notificationHelper, 9005, 2131427581, 2131427580, intent, it, 16);
                return Unit.INSTANCE;
            }
            case 4: {
                Clock clock = (Clock) this.target;
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                // The handle is placed at the clock's position at the moment of each call, as a
                // Cursor handle with the Middle anchor and the boolean set to true.
                receiver.set(HandleSemantics.KEY, new HandleInfo(HandleKind.Cursor, clock.currentPosition(), HandleAnchor.Middle, true));
                return Unit.INSTANCE;
            }
            case 5: {
                EffectHolder effectHolder = (EffectHolder) this.target;
                DisposableScope scope = (DisposableScope) obj;
                // Returns the cleanup object for this effect. The byte passed with the holder
                // selects what HolderDisposer does, as in cases 17 and 18.
                return new HolderDisposer(effectHolder, (byte) 3);
            }
            case 6: {
                BorderNode borderNode = (BorderNode) this.target;
                CacheDrawScope cacheScope = (CacheDrawScope) obj;
                // Builds the border's draw callback. It works out the stroke in pixels, then picks
                // a way of drawing by outline type: a general path, a rounded rectangle, or a
                // plain rectangle.
                float width = borderNode.width;
                DrawHandle drawHandle;
                // When either side of the size is zero, no border is built and only the callback
                // from SimpleCallback branch 8 is registered.
                if (cacheScope.getDensity() * width >= 0.0F && SizeHelper.minDimension(cacheScope.cacheParams.size()) > 0.0F) {
                    float widthSetting = borderNode.width;
                    float strokeWidthPx;
                    // A width of zero draws a one-pixel line. Otherwise the width is scaled by
                    // density and rounded up, so 2 at density 2.625 gives ceil(5.25) = 6.
                    if (DpValue.equal(widthSetting, 0.0F)) {
                        strokeWidthPx = 1.0F;
                    } else {
                        float nodeWidth = borderNode.width;
                        strokeWidthPx = (float) Math.ceil(cacheScope.getDensity() * nodeWidth);
                    }
                    // Caps the stroke at half the smaller side, rounded up. A 10x40 size with a 6
                    // px stroke is cut to ceil(5) = 5.
                    float strokeWidth = Math.min(strokeWidthPx, (float) Math.ceil(SizeHelper.minDimension(cacheScope.cacheParams.size()) / 2.0F));
                    float halfStroke = strokeWidth / 2.0F;
                    // Offset and size are packed as two float bit patterns in one long
                    long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                    float insetWidth = Float.intBitsToFloat((int) (cacheScope.cacheParams.size() >> 32)) - strokeWidth;
                    float insetHeight = Float.intBitsToFloat((int) (cacheScope.cacheParams.size() & 0xffffffffL)) - strokeWidth;
                    long widthBits = Float.floatToRawIntBits(insetWidth);
                    // Shrinks the size by one stroke, so 100x40 with a 4 px stroke gives 96x36 at
                    // offset (2, 2).
                    long borderSize = Float.floatToRawIntBits(insetHeight) & 0xffffffffL | widthBits << 32;
                    float doubleStroke = strokeWidth * 2.0F;
                    boolean fillArea;
                    // When two strokes are wider than the smaller side, the border would cover the
                    // whole area and is filled instead. With side 9 the cap gives ceil(4.5) = 5,
                    // and 10 > 9 selects fill.
                    if (doubleStroke > SizeHelper.minDimension(cacheScope.cacheParams.size())) {
                        fillArea = true;
                    } else {
                        fillArea = false;
                    }
                    // The shape is asked for its outline at the current size and layout direction,
                    // with cacheScope supplying density.
                    ShapeOutline outline = borderNode.shape.createOutline(cacheScope.cacheParams.size(), cacheScope.cacheParams.getLayoutDirection(), cacheScope);
                    if (outline instanceof PathOutline) {
                        SolidBrush brush = borderNode.brush;
                        PathOutline pathOutline = (PathOutline) outline;
                        PathHandle outlinePath = pathOutline.path;
                        if (fillArea) {
                            // When the border covers everything, the path is drawn directly by
                            // callback branch 3 and no mask bitmap is built.
                            drawHandle = cacheScope.onDrawWithContent(new DrawCallback(pathOutline, brush, (byte) 3));
                        } else {
                            int config;
                            ColorFilterHandle colorFilter;
                            // A brush leads to a tint filter with the brush colour at full alpha
                            // and config 1. No brush gives config 0 and no filter. The config is
                            // used both for the bitmap and for the reuse test below.
                            if (brush != null) {
                                colorFilter = ColorFilters.tint(TintFilter.Companion, PackedColor.withAlpha(1.0F, brush.color));
                                config = 1;
                            } else {
                                config = 0;
                                colorFilter = null;
                            }
                            // The bounds fix the size of the offscreen image, and their left and
                            // top shift drawing onto the image origin.
                            Bounds bounds = outlinePath.getBounds();
                            float boundsTop = bounds.top;
                            float boundsLeft = bounds.left;
                            // The cache and its path live on the border node and are reused on
                            // later calls, which is why the path is reset before use.
                            BorderCache cache = borderNode.borderCache;
                            if (cache == null) {
                                cache = new BorderCache();
                                borderNode.borderCache = cache;
                            }
                            PathHandle maskPath = cache.borderPath;
                            if (maskPath == null) {
                                maskPath = PathFactory.newPath();
                                cache.borderPath = maskPath;
                            }
                            maskPath.reset();
                            float left = bounds.left;
                            float bottom = bounds.bottom;
                            float right = bounds.right;
                            float top = bounds.top;
                            // Any NaN bound is reported through invalidRect before the rectangle
                            // is built.
                            if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                                PathFactory.invalidRect("Invalid rectangle, make sure no value is NaN");
                            }
                            // The RectF is created once per cached path and then overwritten each
                            // time.
                            RectF rectF = maskPath.rectF;
                            if (rectF == null) {
                                rectF = new RectF();
                                maskPath.rectF = rectF;
                            }
                            rectF.set(left, top, right, bottom);
                            Path path = maskPath.path;
                            RectF addedRect = maskPath.rectF;
                            addedRect.getClass();
                            path.addRect(addedRect, Path.Direction.CCW);
                            // Combines the bounds rectangle with the outline using path operation
                            // 0 and stores the result in maskPath, which is drawn scaled further
                            // down.
                            maskPath.op(maskPath, outlinePath, 0);
                            DrawHolder imageHolder = new DrawHolder();
                            // Rounds the bounds up to whole pixels and packs them as width in the
                            // high half and height in the low half. A width of 99.7 becomes 100.
                            long imageSize = (long) (int) (float) Math.ceil(bounds.right - boundsLeft) << 32
                                    | (int) (float) Math.ceil(bounds.bottom - boundsTop) & 0xffffffffL;
                            BorderCache cacheRef = borderNode.borderCache;
                            cacheRef.getClass();
                            BitmapPixelFormat image = cacheRef.imageBitmap;
                            CanvasWrapper canvasHolder = cacheRef.canvas;
                            ImageConfig currentConfig;
                            if (image != null) {
                                int configId = image.getPixelFormat();
                                currentConfig = new ImageConfig(configId);
                            } else {
                                currentConfig = null;
                            }
                            int compatible;
                            // With no cached image the result is 0. A cached image of format 0 is
                            // accepted for any config. Any other format is accepted only when it
                            // equals config, so format 1 with config 0 gives 0.
                            if (currentConfig == null || currentConfig.value != 0) {
                                ImageConfig existingConfig;
                                if (image != null) {
                                    int configId = image.getPixelFormat();
                                    existingConfig = new ImageConfig(configId);
                                } else {
                                    existingConfig = null;
                                }
                                if (existingConfig == null || config != existingConfig.value) {
                                    compatible = 0;
                                } else {
                                    compatible = 1;
                                }
                            } else {
                                compatible = 1;
                            }
                            // Reuse the cached bitmap when it is large enough and has a fitting config
                            reuse: {
                                // A cached image is reused only if a canvas exists, the node size
                                // fits within the bitmap's width and height, and the config test
                                // passed. Otherwise a new image of imageSize is created.
                                if (image != null && canvasHolder != null) {
                                    float sizeWidth = Float.intBitsToFloat((int) (cacheScope.cacheParams.size() >> 32));
                                    Bitmap bitmap = image.bitmap;
                                    if (!(sizeWidth > bitmap.getWidth()) && !(Float.intBitsToFloat((int) (cacheScope.cacheParams.size()
                                            & 0xffffffffL)) > bitmap.getHeight()) && compatible != 0) {
                                        break reuse;
                                    }
                                }
                                // The new image and a canvas wrapping it are stored in the cache
                                // together, so later calls see a matching pair.
                                image = CompatUtils.createImage((int) (imageSize >> 32), (int) (imageSize & 0xffffffffL), config);
                                cacheRef.imageBitmap = image;
                                Canvas emptyCanvas = CanvasDefaults.EMPTY_CANVAS;
                                canvasHolder = new CanvasWrapper();
                                canvasHolder.canvas = new Canvas(GraphicsHelper.asAndroidBitmap(image));
                                cacheRef.canvas = canvasHolder;
                            }
                            OffscreenDrawScope offscreenScope = cacheRef.drawScope;
                            // The offscreen draw scope is also created once per cache and reused.
                            if (offscreenScope == null) {
                                offscreenScope = new OffscreenDrawScope();
                                cacheRef.drawScope = offscreenScope;
                            }
                            DrawContextImpl drawContext = offscreenScope.drawContext;
                            DrawParams drawParams = offscreenScope.drawParams;
                            long drawSize = DataItemUtils.toSize(imageSize);
                            DrawingUtils scope = offscreenScope;
                            LayoutDirection layoutDirection = cacheScope.cacheParams.getLayoutDirection();
                            // The shared draw parameters are saved and pointed at the bitmap
                            // canvas and size. They are put back after drawing, so the scope is
                            // returned as it was found.
                            Density previousDensity = drawParams.density;
                            LayoutDirection previousLayoutDirection = drawParams.layoutDirection;
                            CanvasSource previousCanvas = drawParams.canvas;
                            long previousSize = drawParams.size;
                            drawParams.density = cacheScope;
                            drawParams.layoutDirection = layoutDirection;
                            drawParams.canvas = canvasHolder;
                            drawParams.size = drawSize;
                            canvasHolder.save();
                            long black = PackedColor.BLACK;
                            // Before any border drawing, the whole image area is first painted
                            // black.
                            DrawingUtils.drawRect(scope, black, 0L, drawSize, 58);
                            // Moves the outline's top-left onto the image origin. The translation
                            // is undone in the finally so the transform is not left shifted when
                            // drawing throws.
                            float translateX = -boundsLeft;
                            float translateY = -boundsTop;
                            ((DrawHandle) drawContext.transform).translate(translateX, translateY);
                            try {
                                // Strokes the outline at twice the border width. A stroke is
                                // centred on the path, so strokeWidth of it falls inside the
                                // outline.
                                DrawingUtils.drawPath(scope, pathOutline.path, brush, 0.0F, new StrokeStyle(doubleStroke, 0.0F, 0, 0, 30), 52);
                                // Each scale factor is (side + 1) / side, so a 100 px width scales
                                // by 1.01. This grows the mask by about one pixel around the
                                // centre.
                                float scaleX = (Float.intBitsToFloat((int) (scope.size() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (scope.size() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (scope.size() & 0xffffffffL));
                                long pivot = scope.center();
                                long savedSize = drawContext.getSize();
                                drawContext.getCanvas().save();
                                try {
                                    ((DrawHandle) drawContext.transform).scale(scaleX, scaleY, pivot);
                                    // Draws the mask path with the brush under that scale. Saving
                                    // and restoring the canvas, and resetting the size, undo the
                                    // scale before the translation is reversed.
                                    DrawingUtils.drawPath(scope, maskPath, brush, 0.0F, null, 28);
                                } finally {
                                    drawContext.getCanvas().restore();
                                    drawContext.setSize(savedSize);
                                }
                            } finally {
                                ((DrawHandle) drawContext.transform).translate(-translateX, -translateY);
                            }
                            canvasHolder.restore();
                            drawParams.density = previousDensity;
                            drawParams.layoutDirection = previousLayoutDirection;
                            drawParams.canvas = previousCanvas;
                            drawParams.size = previousSize;
                            // prepareToDraw lets the platform get the bitmap ready for drawing
                            // before the callback uses it.
                            image.bitmap.prepareToDraw();
                            imageHolder.value = image;
                            // The callback holds the bounds, the holder with the image, the image
                            // size and the tint filter, and uses them when content is drawn.
                            drawHandle = cacheScope.onDrawWithContent(new CachedBorderDraw(bounds, imageHolder, imageSize, colorFilter));
                        }
                    } else if (outline instanceof RoundRectOutline) {
                        SolidBrush brush = borderNode.brush;
                        RoundRectShape roundRect = ((RoundRectOutline) outline).roundRect;
                        // When isSimple holds, only the top-left radius is passed on, and the
                        // border is drawn by RoundBorderDraw with the inset offset, size and
                        // stroke computed above.
                        if (RoundRectHelper.isSimple(roundRect)) {
                            long cornerRadius = roundRect.topLeftRadius;
                            StrokeStyle stroke = new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30);
                            drawHandle = cacheScope.onDrawWithContent(new RoundBorderDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke));
                        } else {
                            // Irregular corners use a path on the node's cache, rebuilt on each
                            // call from the outer rounded rectangle.
                            BorderCache cache = borderNode.borderCache;
                            if (cache == null) {
                                cache = new BorderCache();
                                borderNode.borderCache = cache;
                            }
                            PathHandle borderPath = cache.borderPath;
                            if (borderPath == null) {
                                borderPath = PathFactory.newPath();
                                cache.borderPath = borderPath;
                            }
                            borderPath.reset();
                            PathOps.addRoundRect(borderPath, roundRect);
                            // When not filling, an inner rounded rectangle inset by one stroke,
                            // with each radius shrunk by the stroke, is combined with the outer
                            // one using operation 0. For width 100 and stroke 4, the inner
                            // rectangle runs from 4 to 96.
                            if (!fillArea) {
                                PathHandle innerPath = PathFactory.newPath();
                                float innerRight = roundRect.right - roundRect.left - strokeWidth;
                                float innerBottom = roundRect.bottom - roundRect.top - strokeWidth;
                                long topLeftRadius = CornerMath.shrink(strokeWidth, roundRect.topLeftRadius);
                                long topRightRadius = CornerMath.shrink(strokeWidth, roundRect.topRightRadius);
                                long bottomLeftRadius = CornerMath.shrink(strokeWidth, roundRect.bottomLeftRadius);
                                long bottomRightRadius = CornerMath.shrink(strokeWidth, roundRect.bottomRightRadius);
                                PathOps.addRoundRect(innerPath, new RoundRectShape(strokeWidth, strokeWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                borderPath.op(borderPath, innerPath, 0);
                            }
                            drawHandle = cacheScope.onDrawWithContent(new DrawCallback(borderPath, brush, (byte) 2));
                        }
                    } else if (outline instanceof RectOutline) {
                        SolidBrush brush = borderNode.brush;
                        DrawStyle style;
                        if (fillArea) {
                            // Filling covers the whole size from the origin. Stroking uses the
                            // half-stroke offset and shrunk size from above.
                            borderSize = cacheScope.cacheParams.size();
                            style = FillStyle.INSTANCE;
                            topLeft = 0L;
                        } else {
                            style = new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30);
                        }
                        drawHandle = cacheScope.onDrawWithContent(new RectBorderDraw(brush, topLeft, borderSize, style));
                    } else {
                        // Outline types other than path, rounded rectangle and rectangle are
                        // reported through unexpectedBranch.
                        Failures.unexpectedBranch();
                        drawHandle = null;
                    }
                } else {
                    drawHandle = cacheScope.onDrawWithContent(new SimpleCallback((byte) 8));
                }
                return drawHandle;
            }
            case 7: {
                LinkedHashMap keysById = (LinkedHashMap) this.target;
                PGPPublicKeyEncryptedData data = (PGPPublicKeyEncryptedData) obj;
                data.getClass();
                // The key ID is boxed to Long for the lookup, so the map must be keyed by Long.
                // Data whose key is not held gives null instead of a pair.
                SigningKeyHolder decryptionKey = (SigningKeyHolder) keysById.get(data.getKeyID());
                return decryptionKey != null ? new Pair(data, decryptionKey) : null;
            }
            case 8: {
                List suggestions = (List) this.target;
                String suggestionText = (String) obj;
                suggestionText.getClass();
                // Leading and trailing whitespace is trimmed before the check, so " foo " matches
                // the entry "foo". The result is returned as a boxed Boolean.
                return suggestions.contains(StringsKt.trim((CharSequence) suggestionText).toString());
            }
            case 9: {
                Context context2 = (Context) this.target;
                PackageInfo packageInfo = (PackageInfo) obj;
                packageInfo.getClass();
                boolean z = false;
                // True only when the package has a launch intent and either has no ApplicationInfo
                // or has none of the bits in mask 0x81 set in its flags.
                if (context2.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName) != null) {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo == null || (applicationInfo.flags & 0x81) == 0) {
                        z = true;
                    }
                }
                return z;
            }
            case 10: {
                DeGoogledRomsActivity deGoogledRomsActivity = (DeGoogledRomsActivity) this.target;
                String url = (String) obj;
                int stability = DeGoogledRomsActivity.defaultFlags;
                url.getClass();
                // Parses the URL into an ACTION_VIEW intent and returns whatever
                // startActivitySafely returns. Case 12 does the same for its activity.
                return CoroutineUtils.startActivitySafely(deGoogledRomsActivity, new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
            case 11: {
                ReadableState colorState = (ReadableState) this.target;
                DrawingUtils drawingUtils = (DrawingUtils) obj;
                long j = ((PackedColor) colorState.getValue()).value;
                // The colour is read from the state on each draw. An unspecified colour draws
                // nothing.
                if (!LongCompare.areEqual(j, PackedColor.UNSPECIFIED)) {
                    DrawingUtils.drawRect(drawingUtils, j, 0L, 0L, 126);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                DependenciesActivity dependenciesActivity = (DependenciesActivity) this.target;
                String url2 = (String) obj;
                int stability = DependenciesActivity.defaultFlags;
                url2.getClass();
                return CoroutineUtils.startActivitySafely(dependenciesActivity, new Intent("android.intent.action.VIEW", Uri.parse(url2)));
            }
            case 13: {
                Function0 block = (Function0) this.target;
                CompositionHandle composition = (CompositionHandle) obj;
                // Runs the stored block once per call, whatever composition is passed in.
                block.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                EditCommand current = (EditCommand) this.target;
                EditCommand command = (EditCommand) obj;
                // The current command is marked with " > " and every other command with three
                // spaces, so the lines stay aligned in a list.
                String header = current == command ? " > " : "   ";
                String description;
                StringBuilder builder;
                int newCursorPosition;
                if (command instanceof CommitTextCommand) {
                    builder = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextCommand commitEdit = (CommitTextCommand) command;
                    // For text "hi", the builder holds "CommitTextCommand(text.length=2,
                    // newCursorPosition=" before appendAndClose adds the position and ')'.
                    builder.append(commitEdit.annotatedText.text.length());
                    builder.append(", newCursorPosition=");
                    newCursorPosition = commitEdit.newCursorPosition;
                    description = StringUtil.appendAndClose(builder, newCursorPosition, ')');
                } else if (!(command instanceof ComposingTextEdit)) {
                    if (command instanceof ComposingRegionEdit) {
                        description = ((ComposingRegionEdit) command).toString();
                    } else if (command instanceof DeleteSurroundingTextCommand) {
                        description = ((DeleteSurroundingTextCommand) command).toString();
                    } else if (command instanceof CodePointDeleteEdit) {
                        description = ((CodePointDeleteEdit) command).toString();
                    } else if (command instanceof SetSelectionCommand) {
                        description = ((SetSelectionCommand) command).toString();
                    } else if (command instanceof FinishComposingEdit) {
                        description = "FinishComposingTextCommand()";
                    } else if (command instanceof DeleteAllEdit) {
                        description = "DeleteAllCommand()";
                    } else {
                        // Commands of any other type are named by their Kotlin simple name.
                        // Anonymous classes have no simple name and get the fixed placeholder.
                        String simpleName = Reflection.getOrCreateKotlinClass(command.getClass()).getSimpleName();
                        description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                    }
                } else {
                    builder = new StringBuilder("SetComposingTextCommand(text.length=");
                    ComposingTextEdit composingEdit = (ComposingTextEdit) command;
                    builder.append(composingEdit.annotatedText.text.length());
                    builder.append(", newCursorPosition=");
                    newCursorPosition = composingEdit.newCursorPosition;
                    description = StringUtil.appendAndClose(builder, newCursorPosition, ')');
                }
                return header.concat(description);
            }
            case 15: {
                ContactRow contact = (ContactRow) this.target;
                String emailAddress = (String) obj;
                emailAddress.getClass();
                EmailType2 type = contact.getEmailType(emailAddress);
                return emailAddress + "|" + type;
            }
            case 16: {
                TextLayoutCache layoutCache = (TextLayoutCache) this.target;
                LayoutInput input = (LayoutInput) obj;
                LayoutParams params = input.params;
                int startIndex = input.startIndex;
                int endIndex = input.endIndex;
                // Lays out again with a new LayoutInput that keeps the params and index range but
                // passes null as its first field. Only the result field of the layout is returned.
                return layoutCache.layout(new LayoutInput(null, params, startIndex, endIndex)).result;
            }
            case 17: {
                LayoutEffectHolder layoutEffectHolder = (LayoutEffectHolder) this.target;
                DisposableScope scope = (DisposableScope) obj;
                return new HolderDisposer(layoutEffectHolder, (byte) 6);
            }
            case 18: {
                ListenerHolder listenerHolder = (ListenerHolder) this.target;
                DisposableScope scope = (DisposableScope) obj;
                return new HolderDisposer(listenerHolder, (byte) 8);
            }
            case 19: {
                ComponentHost componentHost = (ComponentHost) this.target;
                // The delta is negated on entry and the consumed amount negated on return, so the
                // caller's sign convention is the reverse of the one used inside.
                float floatValue = -(Float) obj;
                float consumed = 0.0F;
                // A delta toward an edge the host cannot scroll past consumes nothing and 0 is
                // returned.
                if ((!(floatValue < 0.0F) || componentHost.canScrollBackward()) && (!(floatValue > 0.0F) || componentHost.canScrollForward())) {
                    // On entry the pending offset must be within half a pixel, which the clearing
                    // at the end of the previous call leaves true.
                    if (!(Math.abs(componentHost.pendingScroll) <= 0.5F)) {
                        Checks.fail("entered drag with non-zero pending scroll");
                    }
                    componentHost.dragging = true;
                    // The pending offset builds up across calls and the shift runs only once it
                    // passes 0.5. For example, pending 0 with input -3.4 gives 3.4, which rounds
                    // to a shift of 3.
                    if (Math.abs(componentHost.pendingScroll += floatValue) > 0.5F) {
                        float f2 = componentHost.pendingScroll;
                        int round = Math.round(f2);
                        // The main position shifts opposite to the reversed flag, while the
                        // secondary position always shifts with true. When either cannot shift, no
                        // new position is applied.
                        ScrollPosition shifted = ((ScrollPosition) componentHost.currentItem.getValue()).shiftedBy(round, !componentHost.reversed);
                        ScrollPosition newPosition = null;
                        if (shifted != null) {
                            ScrollPosition secondary = componentHost.secondaryItem;
                            if (secondary != null) {
                                ScrollPosition shiftedSecondary = secondary.shiftedBy(round, true);
                                if (shiftedSecondary != null) {
                                    componentHost.secondaryItem = shiftedSecondary;
                                    newPosition = shifted;
                                }
                            } else {
                                newPosition = shifted;
                            }
                        }
                        if (newPosition != null) {
                            // Applies the new position, signals a change and reports the scroll.
                            // The reported amount is how much of the offset read before the shift
                            // has since left pendingScroll.
                            componentHost.applyItem(newPosition, componentHost.reversed, true);
                            componentHost.changeSignal.setValue(Unit.INSTANCE);
                            componentHost.notifyScrolled(f2 - componentHost.pendingScroll, newPosition);
                        } else {
                            // When there is no new position the host is asked to remeasure, if it
                            // can, and the scroll is reported against its current position.
                            Remeasurer remeasurer = componentHost.remeasurement;
                            if (remeasurer != null) {
                                remeasurer.forceRemeasure();
                            }
                            componentHost.notifyScrolled(f2 - componentHost.pendingScroll, componentHost.currentPosition());
                        }
                    }
                    // Whatever is still pending above half a pixel counts as not consumed. It is
                    // taken off the returned amount and cleared, so the next call starts within
                    // bounds.
                    if (!(Math.abs(componentHost.pendingScroll) <= 0.5F)) {
                        floatValue -= componentHost.pendingScroll;
                        componentHost.pendingScroll = 0.0F;
                    }
                    consumed = floatValue;
                }
                return -consumed;
            }
            case 20: {
                ValueFilter filter = (ValueFilter) this.target;
                if (filter != null) {
                    // A null filter accepts every value.
                    return filter.test(obj);
                }
                return Boolean.TRUE;
            }
            case 21:
                return collectContacts(obj);
            case 22: {
                Resources resources = (Resources) this.target;
                Object[] objArr = new Object[1];
                Pair pair = (Pair) obj;
                int intValue = ((Number) pair.getFirst()).intValue();
                objArr[0] = ((Number) pair.getSecond()).intValue();
                // Formats the string resource in the pair's first number with its second number as
                // the only argument. Pair(id, 3) calls getString(id, 3).
                String string = resources.getString(intValue, objArr);
                string.getClass();
                return string;
            }
            case 23:
                return ((IntLookup) this.target).lookup((Integer) obj);
            case 24: {
                Job jobHandle = (Job) this.target;
                Throwable cause = (Throwable) obj;
                // Cancels the job with no cause, whatever throwable is passed in.
                jobHandle.cancel(null);
                return Unit.INSTANCE;
            }
            case 25: {
                SerialDescriptor descriptor = (SerialDescriptor) this.target;
                int index2 = (Integer) obj;
                // Describes one element as name and serial name, for example "id: kotlin.Int".
                return descriptor.getElementName(index2) + ": " + descriptor.getElementDescriptor(index2).getSerialName();
            }
            case 26: {
                PolymorphicSerializer classSerializer = (PolymorphicSerializer) this.target;
                ClassSerialDescriptorBuilder buildSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
                buildSerialDescriptor.getClass();
                // The "type" element uses the String serializer's descriptor. The "value" element
                // is a contextual descriptor named after the base class, such as
                // "kotlinx.serialization.Polymorphic<Shape>" for base class Shape.
                buildSerialDescriptor.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
                buildSerialDescriptor.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + classSerializer.getBaseClass().getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            }
            case 27: {
                DrawHolder drawHolder = (DrawHolder) this.target;
                TraversableNode node = (TraversableNode) obj;
                node.getClass();
                // The list in the holder is created on the first node and appended to afterwards,
                // so after the traversal it holds each visited node's modifiers in visit order.
                Modifier fallbackModifiers = ((ModifierNode) node).modifiers;
                List plus = (List) drawHolder.value;
                if (plus != null) {
                    plus.add(fallbackModifiers);
                } else {
                    plus = CollectionsKt.mutableListOf(new Modifier[]{fallbackModifiers});
                }
                drawHolder.value = plus;
                // Each visited node returns SkipSubtreeAndContinueTraversal to the traversal.
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            }
            case 28:
                ((Receiver) this.target).accept(obj);
                return Unit.INSTANCE;
            default: {
                ViewTagOwner viewTagOwner = (ViewTagOwner) this.target;
                Throwable loopFailure = (Throwable) obj;
                // The failure, which may be null, becomes the cause, so whoever reads closeCause
                // or the job's cancellation can see why the loop ended.
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(loopFailure);
                // Holding the owner's lock keeps the state change and field updates together for
                // other code that locks the same object.
                synchronized (viewTagOwner.lock) {
                    Job routineHandle = viewTagOwner.effectJob;
                    // With a running effect job, the state moves to ShuttingDown and the job is
                    // cancelled. The pending continuation is dropped, and the completion callback
                    // registered on the job handles the rest.
                    if (routineHandle != null) {
                        MutableStateFlow stateHolder = viewTagOwner.stateFlow;
                        RecomposerState state = RecomposerState.ShuttingDown;
                        stateHolder.getClass();
                        stateHolder.setValue(state);
                        routineHandle.cancel(cancellationException);
                        viewTagOwner.workContinuation = null;
                        routineHandle.invokeOnCompletion(new CompletionCallback(viewTagOwner, loopFailure, (byte) 5));
                    } else {
                        // With no effect job there is nothing to wait for, so the cause is
                        // recorded and the state goes straight to ShutDown.
                        viewTagOwner.closeCause = cancellationException;
                        MutableStateFlow stateHolder = viewTagOwner.stateFlow;
                        RecomposerState state2 = RecomposerState.ShutDown;
                        stateHolder.getClass();
                        stateHolder.setValue(state2);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Rethrows checked exceptions (such as those from ContentProviderClient.query) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves as its real type. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) so the method
        // visibly ends.
        throw (T) thrown;
    }
}
