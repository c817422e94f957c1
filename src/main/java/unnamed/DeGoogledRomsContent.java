package unnamed;

import android.content.Intent;
import android.net.Uri;

import io.prilerel.app.settings.DeGoogledRomsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The guidance for phones without Google services (mode 1, the only one the code builds): what the
 * app needs there, links that open in the browser, and back.
 */
public final class DeGoogledRomsContent implements Function2 {
    public final DeGoogledRomsActivity activity;
    public final byte mode;

    public DeGoogledRomsContent(DeGoogledRomsActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        AppBars.topAppBar((c, changed) -> ContactsAccessScreen.text(activity.getString(R.string.de_googled_roms_title), (Composer) c), null,
                (c, changed) -> ContactsAccessScreen.button(activity.getString(R.string.back), activity::finish, (Composer) c), null,
                0.0F, null, null, composer, 0, 0);
        ContactsAccessScreen.text(activity.getString(R.string.de_googled_roms_services), composer);
        ContactsAccessScreen.text(activity.getString(R.string.de_googled_roms_contacts_app), composer);
        link(R.string.de_googled_roms_project_link, "https://code.example/prilerel", composer);
        link(R.string.de_googled_roms_issues_link, "https://code.example/prilerel/issues", composer);
        return Unit.INSTANCE;
    }

    // Links leave the app, and the phone may have no browser: startActivitySafely.
    private void link(int label, String url, Composer composer) {
        ContactsAccessScreen.button(activity.getString(label),
                () -> CoroutineUtils.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url))), composer);
    }
}
