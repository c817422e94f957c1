/*
 * Composes the guidance screen as a content lambda. A top app bar carries the title and a back
 * button that finishes the activity, followed by two paragraphs of text and two link buttons.
 * Every label is read from the activity's string resources each time invoke runs, so the text
 * follows the current locale.
 */
package unnamed;

import io.prilerel.app.settings.DeGoogledRomsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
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
        // ActionDispatcher kind 6, bound to the activity's finish(), so pressing back closes this
        // screen.
        Function0 back = new ActionDispatcher(0, activity, DeGoogledRomsActivity.class, "finish", "finish()V", 0, (byte) 6);
        // The title and navigation slots are lambdas that reuse ContactsAccessScreen's text and
        // button. The back button calls the dispatcher built just above.
        AppBars.topAppBar((c, changed) -> ContactsAccessScreen.text(activity.getString(R.string.de_googled_roms_title), (Composer) c), null,
                (c, changed) -> ContactsAccessScreen.button(activity.getString(R.string.back), back::invoke, (Composer) c), null,
                0.0F, null, null, composer, 0, 0);
        ContactsAccessScreen.text(activity.getString(R.string.de_googled_roms_services), composer);
        ContactsAccessScreen.text(activity.getString(R.string.de_googled_roms_contacts_app), composer);
        link(R.string.de_googled_roms_project_link, "https://code.example/prilerel", composer);
        link(R.string.de_googled_roms_issues_link, "https://code.example/prilerel/issues", composer);
        // A content lambda returns Unit; the drawing is done through the composer.
        return Unit.INSTANCE;
    }

    // DispatchFunction3 10 opens the URL with startActivitySafely: the phone may have no browser.
    private void link(int label, String url, Composer composer) {
        // A new opener is made per link, each bound to the same activity.
        DispatchFunction3 open = new DispatchFunction3(activity, (byte) 10);
        // The URL is captured by the lambda, so each button opens only its own link.
        ContactsAccessScreen.button(activity.getString(label), () -> open.invoke(url), composer);
    }
}
