/*
 * An immutable holder for three values; it reads nothing itself, and the caller sets all three
 * when constructing it.
 */
package unnamed;

import android.graphics.Bitmap;

/** The app's icon, label and version name, read once for the dependencies screen's top bar. */
public final class AppInfo {
    public final Bitmap icon;
    public final String label;
    public final String versionName;

    public AppInfo(Bitmap icon, String label, String versionName) {
        this.icon = icon;
        this.label = label;
        this.versionName = versionName;
    }
}
