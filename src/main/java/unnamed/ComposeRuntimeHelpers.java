/*
 * Draws the footer line. It reads the Android context and theme from composition locals, looks up
 * the installed package's versionName, and shows the app label followed by that version in the
 * muted caption style.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** The main screen's footer: the app's name and version. */
public final class ComposeRuntimeHelpers {
    private ComposeRuntimeHelpers() {
    }

    /** renderFooter(modifier = Modifier, composer, changed, defaults). */
    public static void renderFooter(Modifier modifier, Composer composer, int changed, int defaults) {
        // The composer is cast to ComposerImpl because consume, used for the context, color scheme
        // and typography, is called on it.
        ComposerImpl impl = (ComposerImpl) composer;
        Context context = (Context) impl.consume(AndroidLocals.context);
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is handled like a null versionName: the footer shows the label
            // alone.
            version = null;
        }
        String label = context.getString(R.string.app_name);
        TextComposables.text(version != null ? label + " " + version : label, modifier,
                ((ColorScheme) impl.consume(ThemeLocals.colorScheme)).mutedColor, 0L, null, null, 0L, null, 0L, 0,
                true, Integer.MAX_VALUE, 1, ((Typography) impl.consume(ThemeLocals.typography)).captionStyle, impl, 0,
                0, 0);
    }
}
