/*
 * Routes each URI through the matcher to a table or view, narrows the caller's selection to the
 * URI's row and account, and after each write bumps versions and rebuilds contacts, once per batch
 * inside applyBatch. Unlike Android's provider, it never calls notifyChange, so content observers
 * and loaders registered on contacts URIs hear of no change.
 */
package io.prilerel.stub.contacts;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for Android's contacts provider (authority {@code com.android.contacts}), which is part
 * of the device and absent under Robolectric. Raw contacts, data, groups, settings, contacts and
 * aggregation exceptions are rows in an in-memory SQLite database, with the sync-adapter rules the
 * app relies on: a write without {@code caller_is_syncadapter=true} marks the raw contact or group
 * dirty and a delete without it only sets deleted=1, while a sync adapter's write leaves dirty as
 * given and its delete removes the rows. Selections go to SQLite as written. Contacts are
 * aggregated in the plainest working form: one contact per live raw contact, unless a KEEP_TOGETHER
 * aggregation exception joins two. Tests and the start register it with
 * {@code Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY)}.
 */
public final class ContactsProviderStandIn extends ContentProvider {
    private static final int RAW_CONTACTS = 1;
    private static final int RAW_CONTACT = 2;
    private static final int RAW_CONTACT_DATA = 3;
    private static final int DATA = 4;
    private static final int DATA_ROW = 5;
    private static final int GROUPS = 6;
    private static final int GROUP = 7;
    private static final int SETTINGS = 8;
    private static final int CONTACTS = 9;
    private static final int CONTACT = 10;
    private static final int AGGREGATION_EXCEPTIONS = 11;

    /**
     * Only these paths match; any other, such as Android's contacts/lookup or phone_lookup URIs,
     * makes match() throw IllegalArgumentException here, where the platform would serve it.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String authority = ContactsContract.AUTHORITY;
        MATCHER.addURI(authority, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(authority, "raw_contacts/#", RAW_CONTACT);
        MATCHER.addURI(authority, "raw_contacts/#/data", RAW_CONTACT_DATA);
        MATCHER.addURI(authority, "data", DATA);
        MATCHER.addURI(authority, "data/#", DATA_ROW);
        MATCHER.addURI(authority, "groups", GROUPS);
        MATCHER.addURI(authority, "groups/#", GROUP);
        MATCHER.addURI(authority, "settings", SETTINGS);
        MATCHER.addURI(authority, "contacts", CONTACTS);
        MATCHER.addURI(authority, "contacts/#", CONTACT);
        MATCHER.addURI(authority, "aggregation_exceptions", AGGREGATION_EXCEPTIONS);
    }

    /**
     * Only these columns exist; Android's tables and views expose many more, such as
     * Contacts.STARRED and HAS_PHONE_NUMBER, and a projection naming one of those fails in SQLite
     * here.
     */
    private static final String[] SCHEMA = {
        "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
            + " account_name TEXT, account_type TEXT, data_set TEXT, sourceid TEXT,"
            + " version INTEGER NOT NULL DEFAULT 1, dirty INTEGER NOT NULL DEFAULT 0,"
            + " deleted INTEGER NOT NULL DEFAULT 0, sync1 TEXT, sync2 TEXT, sync3 TEXT, sync4 TEXT,"
            + " display_name TEXT, display_name_source INTEGER NOT NULL DEFAULT 0,"
            + " starred INTEGER NOT NULL DEFAULT 0, aggregation_mode INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
            + " mimetype TEXT NOT NULL, is_primary INTEGER NOT NULL DEFAULT 0,"
            + " is_super_primary INTEGER NOT NULL DEFAULT 0, data_version INTEGER NOT NULL DEFAULT 0,"
            + " data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT, data7 TEXT,"
            + " data8 TEXT, data9 TEXT, data10 TEXT, data11 TEXT, data12 TEXT, data13 TEXT,"
            + " data14 TEXT, data15 BLOB, data_sync1 TEXT, data_sync2 TEXT, data_sync3 TEXT,"
            + " data_sync4 TEXT)",
        "CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT,"
            + " account_type TEXT, data_set TEXT, sourceid TEXT, version INTEGER NOT NULL DEFAULT 1,"
            + " dirty INTEGER NOT NULL DEFAULT 0, deleted INTEGER NOT NULL DEFAULT 0, title TEXT,"
            + " notes TEXT, system_id TEXT, group_visible INTEGER NOT NULL DEFAULT 0,"
            + " should_sync INTEGER NOT NULL DEFAULT 1, sync1 TEXT, sync2 TEXT, sync3 TEXT, sync4 TEXT)",
        "CREATE TABLE settings (account_name TEXT, account_type TEXT, data_set TEXT,"
            + " should_sync INTEGER NOT NULL DEFAULT 1, ungrouped_visible INTEGER NOT NULL DEFAULT 0,"
            + " UNIQUE (account_name, account_type))",
        "CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
            + " display_name_source INTEGER NOT NULL DEFAULT 0, lookup TEXT, name_raw_contact_id INTEGER)",
        "CREATE TABLE aggregation_exceptions (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " type INTEGER NOT NULL, raw_contact_id1 INTEGER NOT NULL, raw_contact_id2 INTEGER NOT NULL,"
            + " UNIQUE (raw_contact_id1, raw_contact_id2))",
        // Data as Android returns it: each row with its raw contact's account and its contact.
        "CREATE VIEW data_view AS SELECT d.*, r.contact_id, r.account_name, r.account_type,"
            + " r.sourceid, c.lookup, c.display_name FROM data d JOIN raw_contacts r"
            + " ON r._id = d.raw_contact_id LEFT JOIN contacts c ON c._id = r.contact_id",
        // The name each data row would give its raw contact, ranked as Android's display name
        // sources are: structured name, nickname, organization, phone, email.
        "CREATE VIEW name_candidates AS SELECT _id, raw_contact_id, CASE mimetype"
            + " WHEN 'vnd.android.cursor.item/name' THEN COALESCE(data1, NULLIF(TRIM(COALESCE(data4 || ' ', '')"
            + " || COALESCE(data2 || ' ', '') || COALESCE(data5 || ' ', '') || COALESCE(data3 || ' ', '')"
            + " || COALESCE(data6, '')), '')) ELSE data1 END AS name, CASE mimetype"
            + " WHEN 'vnd.android.cursor.item/name' THEN 40 WHEN 'vnd.android.cursor.item/nickname' THEN 35"
            + " WHEN 'vnd.android.cursor.item/organization' THEN 30 WHEN 'vnd.android.cursor.item/phone_v2' THEN 20"
            + " ELSE 10 END AS source FROM data WHERE mimetype IN ('vnd.android.cursor.item/name',"
            + " 'vnd.android.cursor.item/nickname', 'vnd.android.cursor.item/organization',"
            + " 'vnd.android.cursor.item/phone_v2', 'vnd.android.cursor.item/email_v2')",
    };

    private SQLiteOpenHelper database;

    @Override
    public boolean onCreate() {
        // No file name: the rows live as long as the process, as a fresh device's would per run.
        database = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String statement : SCHEMA) {
                    db.execSQL(statement);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Always null here; Android's provider returns a MIME type for these URIs, such as
        // vnd.android.cursor.dir/raw_contact for the raw contacts directory.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = match(uri);
        String table = match == RAW_CONTACTS || match == RAW_CONTACT ? "raw_contacts"
            : match == DATA || match == DATA_ROW || match == RAW_CONTACT_DATA ? "data_view"
            : match == GROUPS || match == GROUP ? "groups"
            : match == SETTINGS ? "settings"
            : match == CONTACTS || match == CONTACT ? "contacts" : "aggregation_exceptions";
        Selection where = new Selection(selection, selectionArgs);
        if (match == RAW_CONTACT_DATA) {
            where.and("raw_contact_id = ?", uri.getPathSegments().get(1));
        } else if (match == RAW_CONTACT || match == DATA_ROW || match == GROUP || match == CONTACT) {
            where.and("_id = ?", uri.getLastPathSegment());
        }
        if (match != SETTINGS && match != CONTACTS && match != CONTACT && match != AGGREGATION_EXCEPTIONS) {
            where.andAccountOf(uri);
        }
        return database.getReadableDatabase().query(table, projection, where.text, where.arguments(), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = database.getWritableDatabase();
        boolean syncAdapter = isSyncAdapter(uri);
        values = new ContentValues(values);
        int match = match(uri);
        Uri result;
        if (match == RAW_CONTACTS || match == GROUPS || match == SETTINGS) {
            // Android takes the account from the URI when the values leave it out.
            if (!values.containsKey("account_name") && uri.getQueryParameter("account_name") != null) {
                values.put("account_name", uri.getQueryParameter("account_name"));
                values.put("account_type", uri.getQueryParameter("account_type"));
            }
        }
        if (match == RAW_CONTACTS || match == GROUPS) {
            if (!syncAdapter) {
                values.put("dirty", 1);
            }
            String table = match == RAW_CONTACTS ? "raw_contacts" : "groups";
            Uri base = match == RAW_CONTACTS ? ContactsContract.RawContacts.CONTENT_URI : ContactsContract.Groups.CONTENT_URI;
            result = ContentUris.withAppendedId(base, db.insertOrThrow(table, null, values));
        } else if (match == DATA || match == RAW_CONTACT_DATA) {
            if (match == RAW_CONTACT_DATA) {
                values.put("raw_contact_id", Long.parseLong(uri.getPathSegments().get(1)));
            }
            long id = db.insertOrThrow("data", null, values);
            touch(db, "raw_contacts", values.getAsLong("raw_contact_id"), !syncAdapter);
            result = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id);
        } else if (match == SETTINGS) {
            // One settings row per account: inserting again replaces it.
            db.insertWithOnConflict("settings", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            result = ContactsContract.Settings.CONTENT_URI;
        } else {
            throw new UnsupportedOperationException("Insert not supported by the contacts stand-in: " + uri);
        }
        aggregateUnlessInBatch(db);
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = database.getWritableDatabase();
        boolean syncAdapter = isSyncAdapter(uri);
        int match = match(uri);
        int count = 0;
        if (match == AGGREGATION_EXCEPTIONS) {
            // Android keeps a pair once, whichever way round it is named; AUTOMATIC (0) drops it.
            long first = values.getAsLong("raw_contact_id1");
            long second = values.getAsLong("raw_contact_id2");
            String[] pair = {String.valueOf(Math.min(first, second)), String.valueOf(Math.max(first, second))};
            db.delete("aggregation_exceptions", "raw_contact_id1 = ? AND raw_contact_id2 = ?", pair);
            int type = values.getAsInteger("type");
            if (type != ContactsContract.AggregationExceptions.TYPE_AUTOMATIC) {
                db.execSQL("INSERT INTO aggregation_exceptions (type, raw_contact_id1, raw_contact_id2) VALUES (?, ?, ?)",
                    new Object[]{type, pair[0], pair[1]});
            }
            count = 1;
        } else if (match == SETTINGS) {
            count = db.update("settings", values, selection, selectionArgs);
        } else if (match == DATA || match == DATA_ROW) {
            Selection where = rowsOf(uri, match, selection, selectionArgs, false);
            Set<Long> rawContactIds = column(db, "data", "raw_contact_id", where);
            count = db.update("data", values, where.text, where.arguments());
            for (long rawContactId : rawContactIds) {
                touch(db, "raw_contacts", rawContactId, !syncAdapter);
            }
        } else if (match == RAW_CONTACTS || match == RAW_CONTACT || match == GROUPS || match == GROUP) {
            // Row by row, since the values may change the columns the selection names.
            String table = match == RAW_CONTACTS || match == RAW_CONTACT ? "raw_contacts" : "groups";
            for (long id : column(db, table, "_id", rowsOf(uri, match, selection, selectionArgs, true))) {
                count += db.update(table, values, "_id = ?", new String[]{String.valueOf(id)});
                touch(db, table, id, !syncAdapter);
            }
        } else {
            // A contacts URI lands here and throws, while Android lets callers update some contact
            // columns, such as starred, through it.
            throw new UnsupportedOperationException("Update not supported by the contacts stand-in: " + uri);
        }
        aggregateUnlessInBatch(db);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = database.getWritableDatabase();
        boolean syncAdapter = isSyncAdapter(uri);
        int match = match(uri);
        int count = 0;
        if (match == SETTINGS) {
            count = db.delete("settings", selection, selectionArgs);
        } else if (match == DATA || match == DATA_ROW) {
            Selection where = rowsOf(uri, match, selection, selectionArgs, false);
            Set<Long> rawContactIds = column(db, "data", "raw_contact_id", where);
            count = db.delete("data", where.text, where.arguments());
            for (long rawContactId : rawContactIds) {
                touch(db, "raw_contacts", rawContactId, !syncAdapter);
            }
        } else if (match == RAW_CONTACTS || match == RAW_CONTACT || match == GROUPS || match == GROUP) {
            boolean rawContacts = match == RAW_CONTACTS || match == RAW_CONTACT;
            String table = rawContacts ? "raw_contacts" : "groups";
            for (long id : column(db, table, "_id", rowsOf(uri, match, selection, selectionArgs, true))) {
                String[] idArgument = {String.valueOf(id)};
                if (!syncAdapter) {
                    // The row stays, flagged, until the sync adapter has sent the delete and removes it.
                    ContentValues flags = new ContentValues();
                    flags.put("deleted", 1);
                    flags.put("dirty", 1);
                    count += db.update(table, flags, "_id = ?", idArgument);
                } else if (rawContacts) {
                    db.delete("data", "raw_contact_id = ?", idArgument);
                    db.delete("aggregation_exceptions", "raw_contact_id1 = ? OR raw_contact_id2 = ?", new String[]{idArgument[0], idArgument[0]});
                    count += db.delete(table, "_id = ?", idArgument);
                } else {
                    db.delete("data", "mimetype = ? AND data1 = ?", new String[]{ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, idArgument[0]});
                    count += db.delete(table, "_id = ?", idArgument);
                }
            }
        } else {
            // A contacts URI lands here and throws, while Android deletes every raw contact of
            // that contact.
            throw new UnsupportedOperationException("Delete not supported by the contacts stand-in: " + uri);
        }
        aggregateUnlessInBatch(db);
        return count;
    }

    /** Applies the batch in one transaction (back references resolve as the platform's own
     *  applyBatch does them) and aggregates once at its end. */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            aggregate(db);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    private static int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI for the contacts stand-in: " + uri);
        }
        return match;
    }

    private static boolean isSyncAdapter(Uri uri) {
        return uri.getBooleanQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, false);
    }

    /** The caller's selection, narrowed to the row the URI names and, where asked, to the URI's account. */
    private static Selection rowsOf(Uri uri, int match, String selection, String[] selectionArgs, boolean byAccount) {
        Selection where = new Selection(selection, selectionArgs);
        if (match == RAW_CONTACT || match == DATA_ROW || match == GROUP) {
            where.and("_id = ?", uri.getLastPathSegment());
        }
        if (byAccount) {
            where.andAccountOf(uri);
        }
        return where;
    }

    private static Set<Long> column(SQLiteDatabase db, String table, String column, Selection where) {
        Set<Long> values = new HashSet<>();
        try (Cursor cursor = db.query(table, new String[]{column}, where.text, where.arguments(), null, null, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getLong(0));
            }
        }
        return values;
    }

    /** Every change bumps the row's version; a change not made by the sync adapter also marks it dirty. */
    private static void touch(SQLiteDatabase db, String table, Long id, boolean dirty) {
        db.execSQL("UPDATE " + table + " SET version = version + 1" + (dirty ? ", dirty = 1" : "") + " WHERE _id = ?", new Object[]{id});
    }

    private static void aggregateUnlessInBatch(SQLiteDatabase db) {
        // Inside applyBatch's transaction the batch aggregates once, when it ends.
        if (!db.inTransaction()) {
            aggregate(db);
        }
    }

    /**
     * Rebuilds the contacts from the raw contacts: raw display names from their data rows, one
     * contact per live raw contact or per group joined by KEEP_TOGETHER, a contact keeping its id
     * while one of its raw contacts stays in it. Deleted raw contacts belong to no contact.
     */
    private static void aggregate(SQLiteDatabase db) {
        db.execSQL("UPDATE raw_contacts SET"
            + " display_name = (SELECT name FROM name_candidates n WHERE n.raw_contact_id = raw_contacts._id"
            + " AND name IS NOT NULL ORDER BY source DESC, _id LIMIT 1),"
            + " display_name_source = COALESCE((SELECT source FROM name_candidates n WHERE n.raw_contact_id"
            + " = raw_contacts._id AND name IS NOT NULL ORDER BY source DESC, _id LIMIT 1), 0)");
        db.execSQL("UPDATE raw_contacts SET contact_id = NULL WHERE deleted = 1");
        Map<Long, Long> parent = new HashMap<>();
        Map<Long, Long> contactOf = new HashMap<>();
        try (Cursor cursor = db.rawQuery("SELECT _id, contact_id FROM raw_contacts WHERE deleted = 0 ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                parent.put(cursor.getLong(0), cursor.getLong(0));
                contactOf.put(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getLong(1));
            }
        }
        try (Cursor cursor = db.rawQuery("SELECT raw_contact_id1, raw_contact_id2 FROM aggregation_exceptions WHERE type = ?",
                new String[]{String.valueOf(ContactsContract.AggregationExceptions.TYPE_KEEP_TOGETHER)})) {
            while (cursor.moveToNext()) {
                if (parent.containsKey(cursor.getLong(0)) && parent.containsKey(cursor.getLong(1))) {
                    parent.put(root(parent, cursor.getLong(1)), root(parent, cursor.getLong(0)));
                }
            }
        }
        Map<Long, List<Long>> groups = new HashMap<>();
        for (long rawContactId : contactOf.keySet()) {
            groups.computeIfAbsent(root(parent, rawContactId), key -> new ArrayList<>()).add(rawContactId);
        }
        Set<Long> kept = new HashSet<>();
        for (List<Long> members : groups.values()) {
            members.sort(null);
            Long contactId = null;
            for (long member : members) {
                Long current = contactOf.get(member);
                if (contactId == null && current != null && !kept.contains(current) && exists(db, current)) {
                    contactId = current;
                }
            }
            if (contactId == null) {
                contactId = db.insertOrThrow("contacts", "display_name", new ContentValues());
            }
            kept.add(contactId);
            StringBuilder lookup = new StringBuilder();
            for (long member : members) {
                lookup.append(lookup.length() == 0 ? "" : ".").append("0r").append(member);
                if (!contactId.equals(contactOf.get(member))) {
                    db.execSQL("UPDATE raw_contacts SET contact_id = ? WHERE _id = ?", new Object[]{contactId, member});
                }
            }
            // The contact's name is its best-named raw contact's, the first of them on a tie.
            db.execSQL("UPDATE contacts SET lookup = ?, (display_name, display_name_source, name_raw_contact_id) ="
                + " (SELECT display_name, display_name_source, _id FROM raw_contacts WHERE contact_id = ?"
                + " ORDER BY display_name_source DESC, _id LIMIT 1) WHERE _id = ?", new Object[]{lookup.toString(), contactId, contactId});
        }
        db.execSQL("DELETE FROM contacts WHERE _id NOT IN (SELECT contact_id FROM raw_contacts WHERE contact_id IS NOT NULL)");
    }

    private static long root(Map<Long, Long> parent, long id) {
        while (parent.get(id) != id) {
            id = parent.get(id);
        }
        return id;
    }

    private static boolean exists(SQLiteDatabase db, long contactId) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM contacts WHERE _id = ?", new String[]{String.valueOf(contactId)})) {
            return cursor.moveToFirst();
        }
    }

    /** A WHERE clause and its arguments, built up from the caller's selection. */
    private static final class Selection {
        String text;
        final List<String> arguments = new ArrayList<>();

        Selection(String selection, String[] selectionArgs) {
            text = selection == null || selection.isEmpty() ? null : "(" + selection + ")";
            if (selectionArgs != null) {
                arguments.addAll(Arrays.asList(selectionArgs));
            }
        }

        void and(String clause, String argument) {
            // The clause goes first, so its argument goes before the caller's.
            text = text == null ? clause : clause + " AND " + text;
            arguments.add(0, argument);
        }

        /** Android reads a sync adapter's URI account as a filter on the rows it touches. */
        void andAccountOf(Uri uri) {
            String name = uri.getQueryParameter("account_name");
            String type = uri.getQueryParameter("account_type");
            if (name != null && type != null) {
                and("account_type = ?", type);
                and("account_name = ?", name);
            }
        }

        String[] arguments() {
            return arguments.isEmpty() ? null : arguments.toArray(new String[0]);
        }
    }
}
