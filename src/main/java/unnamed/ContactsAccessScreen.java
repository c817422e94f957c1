/*
 * Composes the contacts-access help screen as a Function2 over a Composer: a top bar with the
 * kind's title and a back button, the explanation text, then two buttons. Each call builds a fresh
 * ContactsAccessState from the same candidate list, so the open action always works on the list
 * this screen holds. text and button are shared helpers that return Unit so they fit Kotlin
 * lambdas.
 */
package unnamed;

import java.util.List;

import io.prilerel.app.settings.ContactsAccessActivity;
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
        // A new state is built on every invocation; it holds nothing beyond the list and the
        // activity.
        ContactsAccessState state = new ContactsAccessState(projections, activity);
        Function0 back = new ActionDispatcher(0, activity, ContactsAccessActivity.class, "finish", "finish()V", 0, (byte) 5);
        AppBars.topAppBar((c, changed) -> text(activity.getString(kind.title), (Composer) c), null,
                (c, changed) -> button(activity.getString(R.string.back), back::invoke, (Composer) c), null,
                0.0F, null, null, composer, 0, 0);
        text(activity.getString(kind.text), composer);
        // The button is named after the first candidate (the app that handles it, else its own
        // label); ActionDispatcher 4 starts the first candidate that resolves and is permitted, or
        // nothing.
        Function0 open = new ActionDispatcher(0, state, ContactsAccessState.class, "open", "open()V", 0, (byte) 4);
        // projections must hold at least one candidate, since get(0) throws on an empty list. The
        // button's label comes from displayNameFactory, not from the state.
        button((String) displayNameFactory.invoke(projections.get(0)), open::invoke, composer);
        button(activity.getString(R.string.de_googled_roms_title), new CompositeAction(activity, (byte) 12)::invoke, composer);
        return Unit.INSTANCE;
    }

    /** A plain text line (the screens' shared helper). */
    static Unit text(String text, Composer composer) {
        TextComposables.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, Integer.MAX_VALUE, 1, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }

    static Unit button(String label, Runnable onClick, Composer composer) {
        // Adapts the Runnable to a Function0 returning Unit, which is the form textButton's click
        // parameter takes.
        Function0 click = () -> {
            onClick.run();
            return Unit.INSTANCE;
        };
        Buttons.textButton(click, null, true, null, null, null, (scope, c, changed) -> text(label, (Composer) c), composer, 0, 0);
        return Unit.INSTANCE;
    }
}
