/*
 * Builds an explicit intent for ContactsAccessActivity with the kind id as the int extra "kind",
 * then starts it from the given context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import io.prilerel.app.settings.ContactsAccessActivity;

/**
 * ContactsAccessActivity.Companion: how other screens open the contacts-access help for one
 * AccessKind id.
 */
public final class ActivityCompanion {
    public final void start(Context context, int kind) {
        context.startActivity(new Intent(context, ContactsAccessActivity.class).putExtra("kind", kind));
    }
}
