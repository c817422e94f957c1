package unnamed;

/**
 * Names the contact file a vCard summary is about; the summary prints it before the bracketed
 * property list.
 */
public final class ContactFileId {
    public final String value;

    public ContactFileId(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
