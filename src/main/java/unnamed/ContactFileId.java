/*
 * Wraps the summary label in its own type; toString returns the raw text, so string concatenation
 * prints it as is.
 */
package unnamed;

/**
 * The label a vCard summary starts with, printed before the bracketed property list (SwitchedMapper
 * 3 and 4 hand it over as the summary's kind, SummaryKind there).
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
