/*
 * Makes an account's contacts syncable and its ungrouped contacts visible by inserting a row into
 * the contacts settings provider, and reports success as a boolean.
 */
package unnamed;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;

public final class SyncSettingsWriter {
   public static final SyncSettingsWriter instance;

   static {
      instance = new SyncSettingsWriter();
   }

   public static boolean ensureVisibleAndSyncable(ContentResolver resolver, Account account, Logger logger) {
      Uri uri = ContactsContract.Settings.CONTENT_URI;
      String name = account.name;
      String type = account.type;
      // The query parameters mark the call as coming from a sync adapter and scope it to this
      // account.
      uri = uri.buildUpon().appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", name).appendQueryParameter("account_type", type).build();
      ContentValues values = new ContentValues();
      values.put("account_name", account.name);
      values.put("account_type", account.type);
      values.put("should_sync", 1);
      values.put("ungrouped_visible", 1);
      boolean inserted = false;

      try {
         resolver.insert(uri, values);
         // Success means only that insert did not throw: a null returned URI still counts as true,
         // while a RuntimeException is logged at error level when a logger is given.
         inserted = true;
      } catch (RuntimeException e) {
         if (logger != null) {
            LogMessage message = new LogMessage((byte) 28);
            ((RedactingLogger) logger).log(LogLevel.ERROR, e, message);
         }
      }

      return inserted;
   }
}
