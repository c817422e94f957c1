package unnamed;

import android.accounts.Account;
import android.content.ContentProviderOperation;
import android.net.Uri;
import android.provider.ContactsContract;

import android.content.Context;

import io.prilerel.feature.settings.LinkedImportFilter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the contacts provider operations of the sync's Commands and of the linked import's rows
 * (DispatchFunction2 kind 1, ContactsBatchOperation). Every write goes as the account's
 * sync adapter, so the provider leaves the dirty flag alone and deletes rows outright. The Data
 * rows use the columns ContactBuilder reads back, so a written row reads back the same.
 */
public final class CloseHelper {
    private CloseHelper() {
    }

    /**
     * An insert is a raw contact (sourceid = the Proton id) and its Data rows, which point at it by
     * back reference: backRefOffset is the raw contact insert's index in the batch. An update
     * replaces all Data rows of the raw contact; a delete removes the raw contact by sourceid.
     */
    public static List<ContentProviderOperation> buildOperations(Account account, Command command, int backRefOffset) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        if (command instanceof InsertContact) {
            ContactRow row = ((InsertContact) command).row;
            ops.add(ContentProviderOperation.newInsert(asSyncAdapter(ContactsContract.RawContacts.CONTENT_URI, account))
                    .withValue("account_name", account.name)
                    .withValue("account_type", account.type)
                    .withValue("sourceid", row.sourceId)
                    .build());
            Uri uri = asSyncAdapter(ContactsContract.Data.CONTENT_URI, account);
            if (hasMeta(row)) {
                ops.add(metaOperation(uri, backRefOffset, row.displayName, row.structuredName));
            }
            addDataOperations(ops, uri, backRefOffset, row);
        } else if (command instanceof UpdateContact) {
            UpdateContact update = (UpdateContact) command;
            String rawContactId = String.valueOf(update.rawContactId);
            ops.add(ContentProviderOperation.newDelete(asSyncAdapter(ContactsContract.Data.CONTENT_URI, account))
                    .withSelection("raw_contact_id = ?", new String[]{rawContactId})
                    .build());
            Uri uri = asSyncAdapter(ContactsContract.Data.CONTENT_URI, account);
            ContactRow row = update.row;
            if (hasMeta(row)) {
                ops.add(nameRow(uri, row.displayName, row.structuredName).withValue("raw_contact_id", update.rawContactId).build());
            }
            for (ContentProviderOperation.Builder data : dataRows(uri, row)) {
                ops.add(data.withValue("raw_contact_id", update.rawContactId).build());
            }
        } else if (command instanceof DeleteContact) {
            ops.add(ContentProviderOperation.newDelete(asSyncAdapter(ContactsContract.RawContacts.CONTENT_URI, account))
                    .withSelection("sourceid = ? AND account_type = ? AND account_name = ?",
                            new String[]{((DeleteContact) command).sourceId, account.type, account.name})
                    .build());
        }
        return ops;
    }

    private static Uri asSyncAdapter(Uri uri, Account account) {
        return forAccount(uri, account.name, account.type);
    }

    /** uri as the sync adapter of the account accountName/accountType. */
    public static Uri forAccount(Uri uri, String accountName, String accountType) {
        return uri.buildUpon()
                .appendQueryParameter("caller_is_syncadapter", "true")
                .appendQueryParameter("account_name", accountName)
                .appendQueryParameter("account_type", accountType)
                .build();
    }

    /** A row has a name row when it has a display name or a structured name. */
    public static boolean hasMeta(ContactRow row) {
        return row.displayName != null || row.structuredName != null;
    }

    /** The number of Data rows the row writes, its name row included. */
    public static int operationCount(ContactRow row) {
        return (hasMeta(row) ? 1 : 0) + row.emails.size() + row.phones.size() + row.addresses.size()
                + (row.organization != null ? 1 : 0) + row.notes.size() + row.imAccounts.size() + row.nicknames.size()
                + row.websites.size() + (row.birthday != null ? 1 : 0) + (row.anniversary != null ? 1 : 0)
                + (row.photo != null ? 1 : 0) + row.groupRowIds.size();
    }

    /** The name row of a raw contact inserted at index backReference of the batch. */
    public static ContentProviderOperation metaOperation(Uri uri, int backReference, String displayName, ContactField name) {
        return nameRow(uri, displayName, name).withValueBackReference("raw_contact_id", backReference).build();
    }

    /** Adds the row's Data rows but the name row, for a raw contact inserted at index backReference of the batch. */
    public static void addDataOperations(List<ContentProviderOperation> ops, Uri uri, int backReference, ContactRow row) {
        for (ContentProviderOperation.Builder data : dataRows(uri, row)) {
            ops.add(data.withValueBackReference("raw_contact_id", backReference).build());
        }
    }

    /*
     * The single-row inserts of the linked import (ContactsBatchOperation): rawContactId is a raw
     * contact's id, or with backReference the index of its insert in the batch.
     */

    public static ContentProviderOperation buildEmailInsert(Uri uri, long rawContactId, String address, int type, boolean backReference) {
        return withRawContact(emailRow(uri, address, type), rawContactId, backReference);
    }

    /** The second row of an imported email: the address as the contact's identity in the email namespace. */
    public static ContentProviderOperation buildEmailExtraInsert(Uri uri, long rawContactId, String address) {
        return withRawContact(insert(uri, "vnd.android.cursor.item/identity").withValue("data1", address)
                .withValue("data2", "email"), rawContactId, false);
    }

    public static ContentProviderOperation buildSummaryInsert(Uri uri, long rawContactId, ContactSummary phone, boolean backReference) {
        return withRawContact(phoneRow(uri, phone), rawContactId, backReference);
    }

    public static ContentProviderOperation buildAddressInsert(Uri uri, long rawContactId, ContactDetails address, boolean backReference) {
        return withRawContact(addressRow(uri, address), rawContactId, backReference);
    }

    public static ContentProviderOperation buildOrganizationInsert(Uri uri, long rawContactId, OrganizationData organization) {
        return withRawContact(organizationRow(uri, organization), rawContactId, false);
    }

    public static ContentProviderOperation buildNoteInsert(Uri uri, long rawContactId, String note) {
        return withRawContact(insert(uri, "vnd.android.cursor.item/note").withValue("data1", note), rawContactId, false);
    }

    public static ContentProviderOperation buildIdentityInsert(Uri uri, long rawContactId, ContactIdentity im) {
        return withRawContact(imRow(uri, im), rawContactId, false);
    }

    /** The columns of an event row; type 3 is the birthday, 1 the anniversary. */
    public static Map<String, Object> eventValues(int type, String date) {
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        values.put("mimetype", "vnd.android.cursor.item/contact_event");
        values.put("data1", date);
        values.put("data2", type);
        return values;
    }

    public static Map<String, Object> nicknameValues(String nickname) {
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        values.put("mimetype", "vnd.android.cursor.item/nickname");
        values.put("data1", nickname);
        return values;
    }

    public static Map<String, Object> websiteValues(String website) {
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        values.put("mimetype", "vnd.android.cursor.item/website");
        values.put("data1", website);
        return values;
    }

    private static ContentProviderOperation withRawContact(ContentProviderOperation.Builder data, long rawContactId, boolean backReference) {
        return backReference ? data.withValueBackReference("raw_contact_id", (int) rawContactId).build()
                : data.withValue("raw_contact_id", rawContactId).build();
    }

    private static ContentProviderOperation.Builder fromValues(Uri uri, Map<String, Object> values) {
        ContentProviderOperation.Builder data = ContentProviderOperation.newInsert(uri);
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            data.withValue(entry.getKey(), entry.getValue());
        }
        return data;
    }

    private static ContentProviderOperation.Builder nameRow(Uri uri, String displayName, ContactField name) {
        ContentProviderOperation.Builder data = insert(uri, "vnd.android.cursor.item/name").withValue("data1", displayName);
        if (name != null) {
            data.withValue("data2", name.givenName).withValue("data3", name.familyName).withValue("data4", name.prefix)
                    .withValue("data5", name.middleName).withValue("data6", name.suffix);
        }
        return data;
    }

    private static ContentProviderOperation.Builder emailRow(Uri uri, String address, int type) {
        return insert(uri, "vnd.android.cursor.item/email_v2").withValue("data1", address).withValue("data2", type);
    }

    private static ContentProviderOperation.Builder phoneRow(Uri uri, ContactSummary phone) {
        return insert(uri, "vnd.android.cursor.item/phone_v2").withValue("data1", phone.number)
                .withValue("data2", phone.source.code).withValue("is_primary", phone.primary ? 1 : 0);
    }

    private static ContentProviderOperation.Builder addressRow(Uri uri, ContactDetails address) {
        return insert(uri, "vnd.android.cursor.item/postal-address_v2").withValue("data2", address.type.code)
                .withValue("data4", address.street).withValue("data5", address.extended)
                .withValue("data6", address.neighborhood).withValue("data7", address.locality)
                .withValue("data8", address.region).withValue("data9", address.postalCode)
                .withValue("data10", address.country).withValue("is_primary", address.primary ? 1 : 0);
    }

    private static ContentProviderOperation.Builder organizationRow(Uri uri, OrganizationData organization) {
        return insert(uri, "vnd.android.cursor.item/organization").withValue("data1", organization.company)
                .withValue("data4", organization.title).withValue("data5", organization.department);
    }

    private static ContentProviderOperation.Builder imRow(Uri uri, ContactIdentity im) {
        return insert(uri, "vnd.android.cursor.item/im").withValue("data1", im.handle)
                .withValue("data5", im.protocol.code).withValue("data6", im.label).withValue("data2", im.type.code);
    }

    /** The Data inserts of one row but its name row, still without their raw_contact_id. */
    private static List<ContentProviderOperation.Builder> dataRows(Uri uri, ContactRow row) {
        ArrayList<ContentProviderOperation.Builder> rows = new ArrayList<>();
        for (Object item : row.emails) {
            String address = (String) item;
            rows.add(emailRow(uri, address, row.getEmailType(address).code));
        }
        for (Object item : row.phones) {
            rows.add(phoneRow(uri, (ContactSummary) item));
        }
        for (Object item : row.addresses) {
            rows.add(addressRow(uri, (ContactDetails) item));
        }
        if (row.organization != null) {
            rows.add(organizationRow(uri, row.organization));
        }
        for (Object note : row.notes) {
            rows.add(insert(uri, "vnd.android.cursor.item/note").withValue("data1", note));
        }
        for (Object item : row.imAccounts) {
            rows.add(imRow(uri, (ContactIdentity) item));
        }
        for (Object nickname : row.nicknames) {
            rows.add(fromValues(uri, nicknameValues((String) nickname)));
        }
        for (Object website : row.websites) {
            rows.add(fromValues(uri, websiteValues((String) website)));
        }
        if (row.birthday != null) {
            rows.add(fromValues(uri, eventValues(3, row.birthday)));
        }
        if (row.anniversary != null) {
            rows.add(fromValues(uri, eventValues(1, row.anniversary)));
        }
        if (row.photo != null) {
            rows.add(insert(uri, "vnd.android.cursor.item/photo").withValue("data15", row.photo.bytes));
        }
        for (Object groupRowId : row.groupRowIds) {
            rows.add(insert(uri, "vnd.android.cursor.item/group_membership").withValue("data1", groupRowId));
        }
        return rows;
    }

    private static ContentProviderOperation.Builder insert(Uri uri, String mimeType) {
        return ContentProviderOperation.newInsert(uri).withValue("mimetype", mimeType);
    }

    // The linked import list (ContactsImportScreen): the query field, the loading indicator and
    // the list of linked contacts.

    /** The search field over the contacts' names; every edit goes to onQueryChange. */
    public static void queryField(String query, Function1 onQueryChange, ComposerImpl composer, int changed) {
        TextComposablesHelper.textField(query, onQueryChange, Sizes.FILL_WIDTH, true, null, null, null, null, null, null,
                false, null, null, null, true, 1, 1, null, null, composer, 0, 0, 0);
    }

    public static void loadingIndicator(int changed, ComposerImpl composer) {
        ProgressIndicators.indeterminate(null, 0L, 0L, 0, 0.0f, composer, 0);
    }

    /**
     * One row per linked contact that passes the filter: a checkbox selecting it for import, its
     * name, the accounts it comes from (with their icons), and its Proton sync state once imported.
     * Tapping the name opens its preview (onOpen with the contact id). Each row is LazyItemPresenter's.
     */
    public static void contactList(List items, ComponentHost listState, Set selected, Map statuses, Function1 onToggle,
            Function1 onOpen, ComposerImpl composer, int changed) {
        LazyLists.column(Sizes.FILL_WIDTH, scope -> {
            ((ScopeBuilder) scope).intervals.addInterval(items.size(), new ItemContent(
                    index -> ((LinkedContactRow) items.get((Integer) index)).contactId, null,
                    new LazyItemPresenter(items, statuses, selected, onToggle, onOpen)));
            return Unit.INSTANCE;
        }, composer);
    }

    /** The filter chips of the import list (labels: SwitchLambda 9); the chosen one is disabled. */
    public static void filterSelector(LinkedImportFilter current, Function1 onSelect, ComposerImpl composer, int changed) {
        Layouts.row(null, (c, f) -> {
            for (LinkedImportFilter filter : LinkedImportFilter.values()) {
                SwitchLambda label = new SwitchLambda(filter, (byte) 9);
                Buttons.textButton(() -> onSelect.invoke(filter), null, filter != current, null, null, null,
                        (s, inner, flags) -> label.invoke(inner, 0), (Composer) c, 0, 0);
            }
            return Unit.INSTANCE;
        }, composer);
    }

    /**
     * The linked import screen: the top bar with back, the list (ContactsImportScreen), the
     * selection's actions (import it, clear it), the run's progress and result, the Proton
     * account's sync state, and the open preview (ComposeUtils.StatusSection).
     */
    public static void importPreview(PreviewImportSteps preview, ImportSteps steps, ActionRegistry actions, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        Context context = (Context) impl.consume(AndroidLocals.context);
        ReadableState filter = SnapshotStateKt.collectAsState(steps.filter, impl);
        ReadableState query = SnapshotStateKt.collectAsState(steps.query, impl);
        ReadableState state = SnapshotStateKt.collectAsState(steps.state, impl);
        ReadableState selection = SnapshotStateKt.collectAsState(steps.selection, impl);
        ReadableState progress = SnapshotStateKt.collectAsState(steps.progress, impl);
        ReadableState sync = SnapshotStateKt.collectAsState(steps.syncState, impl);
        Object loaded = state.getValue();
        List items = loaded instanceof ImportStepsData ? steps.visibleItems(((ImportStepsData) loaded).items) : new ArrayList();
        Map statuses = loaded instanceof ImportStepsData ? ((ImportStepsData) loaded).statuses : new LinkedHashMap();
        Layouts.scaffold(null, (c, f) -> {
            ComposeUtils.Companion.TitledBox(context.getString(R.string.import_title), actions.onBack, (Composer) c, 0);
            return Unit.INSTANCE;
        }, null, (padding, c, f) -> {
            // The collected flows' values of this pass, as the states the list reads.
            new ContactsImportScreen(steps, items, new ComponentHost(), preview, new SnapshotMutableState(filter.getValue()),
                    new SnapshotMutableState(query.getValue()), new SnapshotMutableState(loaded), new SnapshotMutableState(selection.getValue()),
                    new SnapshotMutableState(statuses)).invoke(padding, c, 0);
            Set selected = (Set) selection.getValue();
            if (!selected.isEmpty()) {
                Buttons.textButton(new ActionDispatcher(0, steps, ImportSteps.class, "importSelected", "importSelected()V", 0, (byte) 19),
                        null, true, null, null, null, (s, inner, flags) -> rowText(context.getString(R.string.import_selected), (Composer) inner), (Composer) c, 0, 0);
                Buttons.textButton(new ActionDispatcher(0, steps, ImportSteps.class, "clearSelection", "clearSelection()V", 0, (byte) 18),
                        null, true, null, null, null, (s, inner, flags) -> rowText(context.getString(android.R.string.cancel), (Composer) inner), (Composer) c, 0, 0);
            }
            Object run = progress.getValue();
            if (run instanceof RunningProgress) {
                RunningProgress running = (RunningProgress) run;
                ProgressIndicators.determinate(() -> running.total == 0 ? 0.0f : (float) running.done / running.total,
                        null, 0L, 0L, 0, 0.0f, null, (Composer) c, 0);
            } else if (run instanceof ImportFinished && ((ImportFinished) run).result != null) {
                BulkResult result = ((ImportFinished) run).result;
                rowText(context.getString(R.string.import_result, result.created, result.enriched, result.moved, result.failed), (Composer) c);
            }
            kotlin.Pair syncState = (kotlin.Pair) sync.getValue();
            if (!(Boolean) syncState.getSecond()) {
                rowText(context.getString(R.string.sync_offline_detail), (Composer) c);
            } else if ((Boolean) syncState.getFirst()) {
                loadingIndicator(0, (ComposerImpl) c);
            }
            ComposeUtils.Companion.StatusSection(preview, (Composer) c, 0);
            return Unit.INSTANCE;
        }, composer);
    }

    static Unit rowText(String text, Composer composer) {
        return ContactsAccessScreen.text(text, composer);
    }

    /** Compose's PaddingValues.calculateStartPadding for the Scaffold's inset padding. */
    public static float startPadding(IntrinsicScope padding, LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? padding.leftPadding(layoutDirection) : padding.rightPadding(layoutDirection);
    }

    /** Compose's PaddingValues.calculateEndPadding for the Scaffold's inset padding. */
    public static float endPadding(IntrinsicScope padding, LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? padding.rightPadding(layoutDirection) : padding.leftPadding(layoutDirection);
    }

    /**
     * The text handle's popup (DelegatingFunction 0): placed by the position source and alignment;
     * the stand-in toolkit has no windows, so it composes the content in place.
     */
    public static void clockContent(Clock position, DefaultValues alignment, ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }

    /** okio's checkOffsetAndCount (ByteStrings.of): offset and count must lie within size. */
    public static void checkOffsetAndCount(int size, long offset, int byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /** Compose's PaddingValues.calculateStartPadding for a plain PaddingValues (ScaffoldPlacement). */
    public static float startPadding(ContentPadding padding, LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? padding.start : padding.end;
    }

    /** Compose's PaddingValues.calculateEndPadding for a plain PaddingValues (ScaffoldPlacement). */
    public static float endPadding(ContentPadding padding, LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? padding.end : padding.start;
    }
}
