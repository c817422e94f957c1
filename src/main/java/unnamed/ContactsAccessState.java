package unnamed;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import io.prilerel.app.settings.ContactsAccessActivity;
import kotlin.Pair;

/**
 * The candidates of one contacts-access help kind and the activity that opens them.
 */
public final class ContactsAccessState {
    public final Iterable candidates;
    public final ContactsAccessActivity activity;

    public ContactsAccessState(Iterable candidates, ContactsAccessActivity activity) {
        this.candidates = candidates;
        this.activity = activity;
    }

    /** The first candidate whose activity resolves and whose permission is granted, or null. */
    public final Pair firstCandidate() {
        for (Object next : candidates) {
            ResolveInfo resolveActivity = activity.getPackageManager().resolveActivity((Intent) ((Pair) next).getFirst(), 0);
            if (resolveActivity == null) {
                continue;
            }
            ActivityInfo activityInfo = resolveActivity.activityInfo;
            if (activityInfo == null) {
                continue;
            }
            // A result of 0 means the permission is granted.
            if (activityInfo.permission == null || activity.checkSelfPermission(activityInfo.permission) == 0) {
                return (Pair) next;
            }
        }
        return null;
    }

    /** Starts the first usable candidate; if none qualifies, nothing is started. */
    public final void open() {
        Pair candidate = firstCandidate();
        if (candidate != null) {
            CoroutineUtils.startActivitySafely(activity, (Intent) candidate.getFirst());
        }
    }
}
