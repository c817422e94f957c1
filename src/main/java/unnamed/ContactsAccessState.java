/*
 * Holds the candidate list and the activity together, both fixed at construction; it is the
 * receiver object the screen's open action is bound to.
 */
package unnamed;

import io.prilerel.app.settings.ContactsAccessActivity;

/**
 * The candidates of one contacts-access help kind and the activity that opens them: the receiver of
 * ActionDispatcher 4, which starts the first usable one.
 */
public final class ContactsAccessState {
    public final Iterable candidates;
    public final ContactsAccessActivity activity;

    public ContactsAccessState(Iterable candidates, ContactsAccessActivity activity) {
        this.candidates = candidates;
        this.activity = activity;
    }
}
