package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import java.util.List;

import kotlin.Pair;

/**
 * The screens a contacts-access help kind can open, in order of preference. Each is a pair of the
 * intent and the label of its button when the app it opens has no label of its own.
 */
public final class ContactProjections {
    private ContactProjections() {
    }

    public static List projectionsFor(Context context, AccessKind kind) {
        // The contacts app itself is the last resort in both kinds: its settings hold the account
        // filter, and on most phones also the default account.
        Pair contactsApp = new Pair(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CONTACTS), R.string.contacts_access_open_contacts_app);
        switch (kind) {
            case DEFAULT_ACCOUNT:
                // The system's own default-account screen is often protected by a permission
                // granted to system apps only; the caller skips it then.
                return List.of(new Pair(new Intent(ContactsContract.Settings.ACTION_SET_DEFAULT_ACCOUNT), R.string.contacts_access_open_default_account), contactsApp);
            default:
                return List.of(new Pair(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI), R.string.contacts_access_open_contacts), contactsApp);
        }
    }
}
