/*
 * Draws the contacts-permission card as a column holding one text and one button. Both strings
 * switch on whether the request was permanently denied, and a press goes straight to the onClick
 * the caller passes.
 */
package unnamed;

import android.content.res.Resources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The main screen's contacts-permission card (SwitchLambda 12 shows it while access is not
 * granted): what is missing and one button, which the screen wires to ActionDispatcher 24 (ask
 * again, or open the app's settings once the request is permanently denied).
 */
public final class PermissionCard {
    /**
     * Only the static show is used, so no instance is ever made.
     */
    private PermissionCard() {
    }

    public static void show(int changed, Composer composer, Function0 onClick, Modifier modifier, boolean permanentlyDenied) {
        // Resources are read from the composer rather than from a Context, so the card needs
        // nothing beyond its arguments.
        Resources resources = (Resources) composer.consume(AndroidLocals.resources);
        String text = resources.getString(permanentlyDenied ? R.string.contacts_permission_denied_text : R.string.contacts_permission_text);
        String label = resources.getString(permanentlyDenied ? R.string.contacts_permission_open_settings : R.string.contacts_permission_allow);
        Layouts.column(modifier, (c, flags) -> {
            ContactsAccessScreen.text(text, (Composer) c);
            // The button gets a method reference to onClick's invoke, so each press calls onClick
            // once.
            ContactsAccessScreen.button(label, onClick::invoke, (Composer) c);
            return Unit.INSTANCE;
        }, composer);
    }
}
