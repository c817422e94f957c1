/*
 * Builds a button label for one contacts-access candidate, a Pair of an Intent and a fallback
 * string resource id. The host activity's PackageManager resolves the intent, and the label of the
 * activity it resolves to fills the open-app string.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import io.prilerel.app.settings.ContactsAccessActivity;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Names the button of a contacts-access candidate: "Open" with the label of the app that handles
 * its intent, or the candidate's own label when nothing handles it.
 */
public final class AccessCallback implements Function1 {
    public final ContactsAccessActivity activity;

    public AccessCallback(ContactsAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object candidate) {
        Pair pair = (Pair) candidate;
        PackageManager packageManager = activity.getPackageManager();
        // Flags 0 adds no match filter; resolveActivity returns null when no activity answers the
        // intent.
        ResolveInfo resolved = packageManager.resolveActivity((Intent) pair.getFirst(), 0);
        if (resolved == null) {
            // The pair's second element must be a string resource id boxed as Integer.
            return activity.getString((Integer) pair.getSecond());
        }
        return activity.getString(R.string.contacts_access_open_app, resolved.loadLabel(packageManager));
    }
}
