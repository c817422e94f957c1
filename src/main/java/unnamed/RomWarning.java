/*
 * Composes nothing while visible is false; otherwise it reads the Resources composition local,
 * then composes the warning text and a button whose click invokes openGuidance.
 */
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function0;

/**
 * The login screen's note for phones without Google services, with the button that opens the
 * guidance (ComposeActionLambda 3 passes LoginActivity.openDeGoogledRoms); shown while visible.
 */
public final class RomWarning {
    private RomWarning() {
    }

    public static void show(boolean visible, Function0 openGuidance, Composer composer, int changed) {
        if (!visible) {
            return;
        }
        Resources resources = (Resources) composer.consume(AndroidLocals.resources);
        ContactsAccessScreen.text(resources.getString(R.string.login_rom_warning), composer);
        ContactsAccessScreen.button(resources.getString(R.string.de_googled_roms_title), openGuidance::invoke, composer);
    }
}
