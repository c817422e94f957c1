package unnamed;

import android.content.Intent;

import java.util.List;

import io.prilerel.app.settings.ContactsAccessActivity;
import io.prilerel.app.settings.DeGoogledRomsActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The contacts-access help screen (mode 1, the only one the code builds): the kind's title and
 * explanation, a button that opens the first usable candidate, a link to the guidance for phones
 * without Google services, and back.
 */
public final class ContactsAccessScreen implements Function2 {
    public final AccessKind kind;
    public final List projections;
    public final AccessCallback displayNameFactory;
    public final ContactsAccessActivity activity;
    public final byte mode;

    public ContactsAccessScreen(AccessKind kind, List projections, AccessCallback displayNameFactory, ContactsAccessActivity activity, byte mode) {
        this.kind = kind;
        this.projections = projections;
        this.displayNameFactory = displayNameFactory;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ContactsAccessState state = new ContactsAccessState(projections, activity);
        AppBars.topAppBar((c, changed) -> text(activity.getString(kind.title), (Composer) c), null,
                (c, changed) -> button(activity.getString(R.string.back), activity::finish, (Composer) c), null,
                0.0F, null, null, composer, 0, 0);
        text(activity.getString(kind.text), composer);
        // Resolved on every pass, so an app installed meanwhile is named on return. With no usable
        // candidate the button keeps the first one's label and open() starts nothing.
        Pair candidate = state.firstCandidate();
        button((String) displayNameFactory.invoke(candidate != null ? candidate : projections.get(0)), state::open, composer);
        button(activity.getString(R.string.de_googled_roms_title),
                () -> activity.startActivity(new Intent(activity, DeGoogledRomsActivity.class)), composer);
        return Unit.INSTANCE;
    }

    static Unit text(String text, Composer composer) {
        TextComposables.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, Integer.MAX_VALUE, 1, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }

    static Unit button(String label, Runnable onClick, Composer composer) {
        Function0 click = () -> {
            onClick.run();
            return Unit.INSTANCE;
        };
        Buttons.textButton(click, null, true, null, null, null, (scope, c, changed) -> text(label, (Composer) c), composer, 0, 0);
        return Unit.INSTANCE;
    }
}
