/*
 * Packs three unrelated callbacks into one Function1, chosen by the kind byte that each
 * constructor sets, with the three Object fields and the long read differently for each kind. Kind
 * 0 draws on a DrawTarget receiver after shifting its transform by a Bounds offset. Kind 1 runs
 * against a ContentProviderClient receiver: it inserts a raw contact with its data rows in one
 * batch and links it to an existing raw contact. Any other kind writes per-character rectangles
 * for one ParagraphSlice receiver into a shared float array. That kind's state carries over
 * between calls: the array cursor and vertical offset advance in place, so calls for successive
 * paragraphs append rectangles stacked below one another.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Layout;

import java.util.ArrayList;

public final class DispatchFunction2 implements Function1 {
    /**
     * Selects the branch in invoke: 0 and 1 have their own cases, and every other value, including
     * the 2 set by the third constructor, takes the default text-bounds branch.
     */
    public final byte kind;
    public final Object first;    // OptionalHolder / Account / float array
    public final Object second;   // DrawHolder / ContactMeta / ArrayCursor
    public final Object third;    // DrawParams / ArrayList / FloatValue
    public final long contactId;   // contact id for kind 1, packed text range for kind 2, drawing argument for kind 0

    // kind 0: draw at an offset, restoring the transform afterwards
    public DispatchFunction2(Bounds offset, DrawHolder sharedDrawHolder, long accountId, DrawParams selectionIndex) {
        this.kind = 0;
        this.first = offset;
        this.second = sharedDrawHolder;
        this.contactId = accountId;
        this.third = selectionIndex;
    }

    // kind 1: insert a raw contact with its data rows and return the new raw contact id (parseId of inserted URI)
    public DispatchFunction2(Account account, long contactId, ContactLabel contactMeta, ArrayList entries) {
        this.kind = 1;
        this.first = account;
        this.contactId = contactId;
        this.second = contactMeta;
        this.third = entries;
    }

    // kind 2: fill character bounds for a text range into a float array
    public DispatchFunction2(long rangeId, float[] array, Ref.IntRef cursor, FloatValue floatValue) {
        this.kind = 2;
        this.contactId = rangeId;
        this.first = array;
        this.second = cursor;
        this.third = floatValue;
    }

    @Override
    public final Object invoke(Object receiver) {
        // All branches run inside one try, so any Throwable, including checked ones from the
        // provider calls, leaves through rethrow unchanged.
        try {
            switch (kind) {
                case 0: {
                    Bounds offset = (Bounds) first;
                    DrawHolder sharedDrawHolder = (DrawHolder) second;
                    long accountId = contactId;
                    DrawParams selectionIndex = (DrawParams) third;
                    DrawTarget canvasWidth = (DrawTarget) receiver;
                    // prepare runs before the transform is read, and the translation is applied to
                    // the canvas state's context transform, so the draw call works in coordinates
                    // relative to the offset's left and top.
                    canvasWidth.prepare();
                    float dx = offset.left;
                    float dy = offset.top;
                    CanvasState drawContext = canvasWidth.canvasState;
                    ((DrawTransform) drawContext.context.transform).translate(dx, dy);
                    // The finally undoes the translation with the negated dx and dy even if
                    // drawing throws, so the shared transform is left as it was found; e.g. an
                    // offset at (12, 30) is translated by (12, 30) and then by (-12, -30).
                    try {
                        DrawingUtils.draw(canvasWidth, (Defaults) sharedDrawHolder.value, accountId, 0L, 0.0f, selectionIndex, 0, 890);
                    } finally {
                        ((DrawTransform) drawContext.context.transform).translate(-dx, -dy);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ContentProviderClient provider = (ContentProviderClient) receiver;
                    Account account = (Account) first;
                    long contactId = this.contactId;
                    ContactLabel contactMeta = (ContactLabel) second;
                    ArrayList<Object> entries = (ArrayList<Object>) third;

                    ContactField contactField;
                    String metaValue;
                    // A null label gives a null value and field, which are passed on to ContactRow
                    // as they are.
                    if (contactMeta != null) {
                        metaValue = contactMeta.value;
                        contactField = contactMeta.field;
                    } else {
                        metaValue = null;
                        contactField = null;
                    }
                    // Each pass below filters entries by one record type and maps the matches to
                    // their payload, keeping input order. OrganizationRecord, BirthdayRecord and
                    // AnniversaryRecord use only their first match, which is null when there is
                    // none. Entries of any other type are ignored.
                    ArrayList<Object> nameEntries = new ArrayList<>();
                    for (Object entry : entries) {
                        if (entry instanceof EmailRecord) {
                            nameEntries.add(entry);
                        }
                    }
                    ArrayList<Object> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nameEntries, 10));
                    for (Object item : nameEntries) {
                        names.add(((EmailRecord) item).value);
                    }
                    ArrayList<Object> phoneEntries = new ArrayList<>();
                    for (Object entry : entries) {
                        if (entry instanceof PhoneRecord) {
                            phoneEntries.add(entry);
                        }
                    }
                    ArrayList<Object> phones = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phoneEntries, 10));
                    for (Object item : phoneEntries) {
                        phones.add(((PhoneRecord) item).phone);
                    }
                    ArrayList<Object> emailEntries = new ArrayList<>();
                    for (Object entry : entries) {
                        if (entry instanceof AddressRecord) {
                            emailEntries.add(entry);
                        }
                    }
                    ArrayList<Object> emails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emailEntries, 10));
                    for (Object item : emailEntries) {
                        emails.add(((AddressRecord) item).address);
                    }
                    ArrayList<Object> photos = new ArrayList<>();
                    for (Object entry : entries) {
                        if (entry instanceof OrganizationRecord) {
                            photos.add(entry);
                        }
                    }
                    OrganizationRecord photoRecord = (OrganizationRecord) CollectionsKt.firstOrNull(photos);
                    OrganizationData photoData = photoRecord != null ? photoRecord.organization : null;
                    ArrayList<Object> addressEntries = new ArrayList<>();
                    for (Object entry : entries) {
                        if (entry instanceof NoteRecord) {
                            addressEntries.add(entry);
                        }
                    }
                    ArrayList<Object> addresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addressEntries, 10));
                    for (Object item : addressEntries) {
                        addresses.add(((NoteRecord) item).value);
                    }
                    ArrayList<Object> orgs = new ArrayList<>();
                    for (Object entry : entries) {
                        if (entry instanceof InstantMessageRecord) {
                            orgs.add(entry);
                        }
                    }
                    ArrayList<Object> organizations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orgs, 10));
                    for (Object item : orgs) {
                        organizations.add(((InstantMessageRecord) item).im);
                    }
                    ArrayList<Object> nicks = new ArrayList<>();
                    for (Object entry : entries) {
                        if (entry instanceof BirthdayRecord) {
                            nicks.add(entry);
                        }
                    }
                    BirthdayRecord nicknameRecord = (BirthdayRecord) CollectionsKt.firstOrNull(nicks);
                    String nickData = nicknameRecord != null ? nicknameRecord.value : null;
                    ArrayList<Object> notes = new ArrayList<>();
                    for (Object entry : entries) {
                        if (entry instanceof AnniversaryRecord) {
                            notes.add(entry);
                        }
                    }
                    AnniversaryRecord noteRecord = (AnniversaryRecord) CollectionsKt.firstOrNull(notes);
                    String noteData = noteRecord != null ? noteRecord.value : null;
                    ArrayList<Object> websiteEntries = new ArrayList<>();
                    for (Object entry : entries) {
                        if (entry instanceof NicknameRecord) {
                            websiteEntries.add(entry);
                        }
                    }
                    ArrayList<Object> websites = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(websiteEntries, 10));
                    for (Object item : websiteEntries) {
                        websites.add(((NicknameRecord) item).value);
                    }
                    ArrayList<Object> groupEntries = new ArrayList<>();
                    for (Object entry : entries) {
                        if (entry instanceof WebsiteRecord) {
                            groupEntries.add(entry);
                        }
                    }
                    ArrayList<Object> groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groupEntries, 10));
                    for (Object item : groupEntries) {
                        groups.add(((WebsiteRecord) item).value);
                    }
                    // contactRow feeds both the operation count used to size the batch and the
                    // data operations added to it.
                    ContactRow contactRow = new ContactRow("", metaValue, contactField, names, phones,
                        emails, photoData, addresses, organizations, nickData, noteData, websites, groups,
                        null, null, 57344);

                    Uri rawContactUri = ContactsContract.RawContacts.CONTENT_URI;
                    Long existingRawContactId = null;
                    String[] idProjection = new String[]{"_id"};
                    // Looks for a live raw contact already under contactId; deleted = 0 excludes
                    // rows marked for deletion. Only the first matching _id is kept, so with
                    // several matches the choice follows the provider's row order.
                    String selection = "contact_id = ? AND deleted = 0";
                    String[] selectionArgs = new String[]{String.valueOf(contactId)};
                    Cursor cursor = provider.query(rawContactUri, idProjection, selection, selectionArgs, null);
                    // A null cursor leaves existingRawContactId null, so no link operation is
                    // added. If reading throws, closeFinally closes the cursor while keeping the
                    // original error; otherwise the cursor is closed after the read.
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                existingRawContactId = cursor.getLong(0);
                            }
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                CloseableKt.closeFinally(cursor, error);
                            }
                        }
                        cursor.close();
                    }

                    // Capacity is the row's operation count plus one for the raw-contact insert;
                    // the optional link operation may push past it, which the list absorbs by
                    // growing.
                    ArrayList<ContentProviderOperation> rawOps =
                        new ArrayList<>(CloseHelper.operationCount(contactRow) + 1);
                    Uri accountDataUri = CloseHelper.forAccount(ContactsContract.Data.CONTENT_URI, account.name, account.type);
                    Uri accountRawContactUri = CloseHelper.forAccount(rawContactUri, account.name, account.type);
                    // The raw-contact insert must stay at index 0: the link operation
                    // back-references result 0 for the new id, and results[0] is read after the
                    // batch to return that id.
                    rawOps.add(
                        ContentProviderOperation.newInsert(accountRawContactUri)
                            .withValue("account_name", account.name)
                            .withValue("account_type", account.type)
                            .withValue("dirty", 1)
                            .build()
                    );
                    if (CloseHelper.hasMeta(contactRow)) {
                        rawOps.add(CloseHelper.metaOperation(accountDataUri, 0, metaValue, contactField));
                    }
                    CloseHelper.addDataOperations(rawOps, accountDataUri, 0, contactRow);
                    // When a live raw contact exists, an aggregation exception of type 1, which
                    // ContactsContract defines as keep-together, pairs it with the new raw contact
                    // whose id comes from result 0.
                    if (existingRawContactId != null) {
                        rawOps.add(
                            ContentProviderOperation.newUpdate(ContactsContract.AggregationExceptions.CONTENT_URI)
                                .withValue("type", 1)
                                .withValue("raw_contact_id1", existingRawContactId)
                                .withValueBackReference("raw_contact_id2", 0)
                                .build()
                        );
                    }

                    // The operations are copied into a new list and sent in a single applyBatch
                    // call.
                    ContentProviderResult[] results = provider.applyBatch(new ArrayList<ContentProviderOperation>(rawOps));
                    // results[0] belongs to the raw-contact insert, and parseId takes the trailing
                    // id from its URI, e.g. a URI ending in /raw_contacts/57 gives 57. A null URI
                    // is reported and the method returns null instead of an id.
                    Uri uri = results[0].uri;
                    Long id;
                    if (uri != null) {
                        id = ContentUris.parseId(uri);
                    } else {
                        Checks.report("RawContacts insert returned no uri");
                        id = null;
                    }
                    return id;
                }
                default: {
                    float[] array = (float[]) first;
                    Ref.IntRef cursor = (Ref.IntRef) second;
                    FloatValue offsetAccumulator = (FloatValue) third;
                    ParagraphSlice paragraphSlice = (ParagraphSlice) receiver;
                    int from = paragraphSlice.start;
                    TextLayoutHolder textLayoutHolder = paragraphSlice.holder;
                    int inputEnd = paragraphSlice.end;
                    // The slice bounds are clamped to the packed range held in contactId: e.g. a
                    // slice from 100 to 180 with a range from 150 to 400 gives from 150 and to
                    // 180, which toLocal then turns into offsets within this paragraph's layout.
                    if (from <= TextRange.startOf(contactId)) {
                        from = TextRange.startOf(contactId);
                    }
                    int to = inputEnd >= TextRange.endOf(contactId) ? TextRange.endOf(contactId) : inputEnd;
                    long range = TextRanges.of(paragraphSlice.toLocal(from), paragraphSlice.toLocal(to));
                    // arrayStart is where this paragraph's rectangles begin in the shared array,
                    // i.e. the cursor left by the previous call.
                    int arrayStart = cursor.element;
                    LineLayout state = textLayoutHolder.state;
                    int start = TextRange.startOf(range);
                    int end = TextRange.endOf(range);
                    Layout layout = state.layout;
                    int textLength = layout.getText().length();
                    // These checks require 0 <= start < end <= text length; Checks.fail is called
                    // with the message for each violated bound.
                    if (start < 0) {
                        Checks.fail("startOffset must be > 0");
                    }
                    if (start >= textLength) {
                        Checks.fail("startOffset must be less than text length");
                    }
                    if (end <= start) {
                        Checks.fail("endOffset must be greater than startOffset");
                    }
                    if (end > textLength) {
                        Checks.fail("endOffset must be smaller or equal to text length");
                    }
                    // Four floats per character (left, top, right, bottom): e.g. 3 characters need
                    // 12 slots from arrayStart onward.
                    int rectCount = (end - start) << 2;
                    if (array.length - arrayStart < rectCount) {
                        Checks.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4");
                    }
                    int startLine = layout.getLineForOffset(start);
                    // end - 1 is the last character in the range, so a range ending exactly at a
                    // line break does not pull in the next line.
                    int endLine = layout.getLineForOffset(end - 1);
                    CaretPathBuilder caretPathBuilder = new CaretPathBuilder(state);
                    // Walks each line from startLine to endLine and clamps the character span to
                    // that line, so each character is written once, in offset order, with index
                    // advancing by 4 per character.
                    if (startLine <= endLine) {
                        int line = startLine;
                        int index = arrayStart;
                        while (true) {
                            int lineStart = layout.getLineStart(line);
                            int lineEnd = state.lineEnd(line);
                            int charStart = Math.max(start, lineStart);
                            int charEnd = Math.min(end, lineEnd);
                            float lineTop = state.lineTop(line);
                            float lineBottom = state.lineBottom(line);
                            // getParagraphDirection returns 1, Layout.DIR_LEFT_TO_RIGHT, for
                            // left-to-right paragraphs.
                            boolean isLtrParagraph = layout.getParagraphDirection(line) == 1;
                            for (int offset = charStart; offset < charEnd; offset++) {
                                boolean isRtl = layout.isRtlCharAt(offset);
                                float left;
                                float right;
                                // For a character running the same way as its paragraph, the last
                                // horizontal argument is true; for the opposite direction it is
                                // false. RTL characters swap which call fills left and which fills
                                // right: e.g. an RTL character in an LTR paragraph takes right
                                // from offset and left from offset + 1.
                                if (isLtrParagraph) {
                                    if (!isRtl) {
                                        left = caretPathBuilder.horizontal(offset, false, false, true);
                                        right = caretPathBuilder.horizontal(offset + 1, true, true, true);
                                    } else if (isRtl) {
                                        right = caretPathBuilder.horizontal(offset, false, false, false);
                                        left = caretPathBuilder.horizontal(offset + 1, true, true, false);
                                    } else {
                                        left = caretPathBuilder.horizontal(offset, false, false, false);
                                        right = caretPathBuilder.horizontal(offset + 1, true, true, false);
                                    }
                                } else if (isRtl) {
                                    right = caretPathBuilder.horizontal(offset, false, false, true);
                                    left = caretPathBuilder.horizontal(offset + 1, true, true, true);
                                } else {
                                    left = caretPathBuilder.horizontal(offset, false, false, false);
                                    right = caretPathBuilder.horizontal(offset + 1, true, true, false);
                                }
                                array[index] = left;
                                array[index + 1] = lineTop;
                                array[index + 2] = right;
                                array[index + 3] = lineBottom;
                                index += 4;
                            }
                            if (line == endLine) {
                                break;
                            }
                            line++;
                        }
                    }
                    // This second pass shifts only the vertical values by the running offset, so
                    // rectangles sit below earlier paragraphs: with an accumulated 40 and a line
                    // top of 0, the stored top is 40. It covers length(range) rectangles from the
                    // cursor, the span the loop filled.
                    int count = TextRange.length(range);
                    int rectBase = cursor.element;
                    int total = rectBase + (count << 2);
                    for (int k = rectBase; k < total; k += 4) {
                        int top = k + 1;
                        array[top] = array[top] + offsetAccumulator.value;
                        int bottom = k + 3;
                        array[bottom] = array[bottom] + offsetAccumulator.value;
                    }
                    // Advancing the cursor and adding this paragraph's height sets up the shared
                    // state for the next call, e.g. cursor 0 with 3 characters becomes 12.
                    cursor.element = total;
                    offsetAccumulator.value += textLayoutHolder.height();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the content provider without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
