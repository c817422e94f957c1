/*
 * Holds one row of the linked-contacts scan; every field is final and set once in the constructor,
 * so a scanned row never changes afterwards.
 */
package unnamed;

/**
 * One live raw contact as the linked-contacts scan (DispatchFunction3 kind 21) reads it. hasSourceId
 * is true when the raw contact has a source id, that is, when it was synced.
 */
public final class LinkedRawContact {
    public final long id;
    public final long contactId;
    /**
     * accountName and accountType together name the account that owns the raw contact.
     */
    public final String accountName;
    public final String accountType;
    public final String displayName;
    public final boolean hasSourceId;

    public LinkedRawContact(long id, long contactId, String accountName, String accountType, String displayName, boolean hasSourceId) {
        this.id = id;
        this.contactId = contactId;
        this.accountName = accountName;
        this.accountType = accountType;
        this.displayName = displayName;
        this.hasSourceId = hasSourceId;
    }
}
