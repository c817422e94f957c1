/*
 * Fills a contacts provider replacement with three raw contacts and drives the import from the
 * main screen. The contacts are a phone-only one, a Proton one, and another account's contact
 * joined to the Proton one by a keep-together exception. rawContact inserts each raw contact as a
 * sync adapter, then adds its data rows. settle polls the composed tree while the provider is read
 * off the main thread. After every row is selected, the test reads back all data rows of the
 * Proton account type and compares their mimetype suffixes and values with the expected result of
 * one move and one merge.
 */
package io.prilerel.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import androidx.work.testing.WorkManagerTestInitHelper;

import io.prilerel.app.MainActivity;
import io.prilerel.stub.contacts.ContactsProviderStandIn;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UiNode;

/**
 * From the main screen's button, the import lists the contacts of other accounts; importing two
 * moves the phone-only one into the Proton account and merges the other's new field into its Proton
 * contact, and the screen shows the counts. With nothing selected there is nothing to import.
 */
@RunWith(RobolectricTestRunner.class)
public final class LinkedImportActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only its type is used in the final query, so every row under a raw contact of this type
     * counts, whether it was original, moved or merged.
     */
    private final Account proton = new Account("me@proton.test", "io.prilerel.account");

    @Test
    public void importsOneMovedAndOneMergedContactFromTheMainScreen() throws InterruptedException {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // Registered under the real contacts authority, so ContentResolver calls on
        // ContactsContract URIs reach it.
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        // Added to the account manager, so the app sees a signed-in account and does not stop at
        // the login.
        shadowOf(AccountManager.get(app)).addAccount(proton);
        // Ann has no Proton counterpart, which makes her the moved contact in the counts.
        rawContact("PHONE", "PHONE", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Ann Lee", CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+1 555 0100");
        long protonBob = rawContact(proton.name, proton.type, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Bob Roe",
                CommonDataKinds.Email.CONTENT_ITEM_TYPE, "bob@example.org");
        long otherBob = rawContact("bob@other.test", "com.example.other", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Bob Roe",
                CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+1 555 0200");
        // KEEP_TOGETHER joins both Bob raw contacts into one aggregate, so the other Bob's phone
        // is a new field to merge into the Proton Bob.
        ContentValues together = new ContentValues();
        together.put("type", ContactsContract.AggregationExceptions.TYPE_KEEP_TOGETHER);
        together.put("raw_contact_id1", protonBob);
        together.put("raw_contact_id2", otherBob);
        app.getContentResolver().update(ContactsContract.AggregationExceptions.CONTENT_URI, together, null, null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the button to appear, because the main screen loads off the main thread.
        settle(() -> main.composition.root.find("Import contacts from other accounts"));
        main.composition.root.find("Import contacts from other accounts").click();
        Intent start = shadowOf(main).getNextStartedActivity();
        LinkedImportActivity activity = Robolectric.buildActivity(LinkedImportActivity.class, start).setup().get();
        settle(() -> activity.composition.root.find("Bob Roe"));
        UiNode root = activity.composition.root;
        assertNotNull(root.dump(), root.find("Ann Lee"));
        assertNotNull(root.dump(), root.find("Bob Roe"));
        // Nothing is selected yet, so there is no import button.
        assertNull(root.dump(), root.find("Import selected"));

        // Toggles every checkbox, which selects every listed contact.
        for (UiNode checkbox : root.findAll(node -> UiNode.CHECKBOX.equals(node.kind))) {
            checkbox.toggle();
        }
        activity.composition.root.find("Import selected").click();
        // One merged (Bob's phone joins the Proton Bob) and one moved (Ann); nothing created and
        // nothing failed.
        String counts = "Imported: 0 created, 1 merged, 1 moved, 0 failed";
        settle(() -> activity.composition.root.find(counts));
        assertNotNull(activity.composition.root.dump(), activity.composition.root.find(counts));
        Set<String> rows = new HashSet<>();
        try (Cursor cursor = app.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[] {"mimetype", "data1"},
                "account_type = ?", new String[] {proton.type}, null)) {
            while (cursor.moveToNext()) {
                // Keeps the mimetype after its last slash and appends data1; for example,
                // vnd.android.cursor.item/phone_v2 with +1 555 0100 becomes phone_v2:+1 555 0100.
                rows.add(cursor.getString(0).substring(cursor.getString(0).lastIndexOf('/') + 1) + ":" + cursor.getString(1));
            }
        }
        // Five rows: Ann's name and phone moved in, the Proton Bob's own name and email, and the
        // merged phone.
        assertEquals(Set.of("name:Ann Lee", "phone_v2:+1 555 0100", "name:Bob Roe", "email_v2:bob@example.org", "phone_v2:+1 555 0200"), rows);
        // Once the import is done, no selection is left that could bring the button back.
        assertNull(activity.composition.root.find("Import selected"));
    }

    /** A raw contact of the account with data rows given as (mimetype, data1) pairs; its id. */
    private long rawContact(String accountName, String accountType, String... data) {
        ContentValues values = new ContentValues();
        values.put("account_name", accountName);
        values.put("account_type", accountType);
        // Inserted with caller_is_syncadapter=true, as a sync adapter would insert it; the new id
        // is the last segment of the returned URI.
        Uri uri = app.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter("caller_is_syncadapter", "true").build(), values);
        long id = Long.parseLong(uri.getLastPathSegment());
        // Steps through the varargs two at a time as (mimetype, data1) pairs; a list of odd length
        // would throw on data[i + 1].
        for (int i = 0; i < data.length; i += 2) {
            ContentValues row = new ContentValues();
            row.put("raw_contact_id", id);
            row.put("mimetype", data[i]);
            row.put("data1", data[i + 1]);
            app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, row);
        }
        return id;
    }

    // The screens load on the main thread's scope while the provider is read on the IO threads.
    private static void settle(Supplier<Object> shown) throws InterruptedException {
        // At most 250 rounds of 20 ms. It returns either way, and the assertNotNull that follows
        // reports a screen that never appeared.
        for (int i = 0; i < 250 && shown.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
