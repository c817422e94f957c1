/*
 * Holds the result of comparing two contact versions. Each single-valued field holds a
 * FieldChange, or null when it is unchanged. The four keyed lists always hold a ListPatch, and
 * isEmpty combines both checks to tell whether the versions differ at all.
 */
package unnamed;

/**
 * What ContactDiffUtil.diff found between two versions of a contact: a FieldChange for each
 * changed single field (null where unchanged) and a ListPatch for each keyed list.
 */
public final class ContactDiff {
    public final FieldChange fullName;
    public final FieldChange structuredName;
    /**
     * The list patches must not be null, because isEmpty calls them directly; an unchanged list
     * holds an empty patch.
     */
    public final ListPatch emails;
    public final ListPatch phones;
    public final ListPatch addresses;
    public final ListPatch imAccounts;
    public final FieldChange organization;
    public final FieldChange notes;
    public final FieldChange birthday;
    public final FieldChange anniversary;
    public final FieldChange nicknames;
    public final FieldChange websites;
    public final FieldChange photo;

    public ContactDiff(FieldChange fullName, FieldChange structuredName, ListPatch emails, ListPatch phones,
            ListPatch addresses, ListPatch imAccounts, FieldChange organization, FieldChange notes,
            FieldChange birthday, FieldChange anniversary, FieldChange nicknames, FieldChange websites,
            FieldChange photo) {
        this.fullName = fullName;
        this.structuredName = structuredName;
        this.emails = emails;
        this.phones = phones;
        this.addresses = addresses;
        this.imAccounts = imAccounts;
        this.organization = organization;
        this.notes = notes;
        this.birthday = birthday;
        this.anniversary = anniversary;
        this.nicknames = nicknames;
        this.websites = websites;
        this.photo = photo;
    }

    /** True when neither version changed anything. */
    public final boolean isEmpty() {
        // The single fields are tested against null and the lists by their own isEmpty, so any
        // non-null change or any non-empty patch makes the diff non-empty.
        return fullName == null && structuredName == null && emails.isEmpty() && phones.isEmpty()
                && addresses.isEmpty() && imAccounts.isEmpty() && organization == null && notes == null
                && birthday == null && anniversary == null && nicknames == null && websites == null && photo == null;
    }
}
