/*
 * Pairs each help topic with string resources for its title and body text.
 */
package unnamed;

import java.util.List;

/**
 * What the contacts-access help screen explains, chosen by the "kind" extra of
 * ContactsAccessActivity: its id is its position in kindsById.
 */
public enum AccessKind {
    /** The contacts app lists only some accounts, so Proton contacts don't show. */
    SHOW_IN_CONTACTS_APP(R.string.contacts_access_show_title, R.string.contacts_access_show_text),
    /** New contacts go to another account's storage and so never reach Proton. */
    DEFAULT_ACCOUNT(R.string.contacts_access_default_title, R.string.contacts_access_default_text);

    /**
     * Built from values(), so an id is a declaration index: 0 is SHOW_IN_CONTACTS_APP and 1
     * DEFAULT_ACCOUNT. Reordering the constants changes which topic an id opens.
     */
    public static final List kindsById = List.of(values());

    public final int title;
    public final int text;

    AccessKind(int title, int text) {
        this.title = title;
        this.text = text;
    }
}
