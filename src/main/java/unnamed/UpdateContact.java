/*
 * An immutable command that pairs a raw contact id with the ContactRow to apply; equality and hash
 * depend on both fields.
 */
package unnamed;

public final class UpdateContact implements Command {
    public final long rawContactId;
    public final ContactRow row;

    public UpdateContact(long rawContactId, ContactRow row) {
        this.rawContactId = rawContactId;
        this.row = row;
    }

    public final boolean equals(Object other) {
        // Identity returns true; otherwise both the id and the row must match, with the row
        // compared by equals.
        if (this != other) {
            if (other instanceof UpdateContact) {
                UpdateContact updateContact = (UpdateContact) other;
                if (this.rawContactId == updateContact.rawContactId && this.row.equals(updateContact.row)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For rawContactId 1, Long.hashCode(1) is 1, so the hash is row.hashCode() + 31; row must
        // be non-null.
        return this.row.hashCode() + Long.hashCode(this.rawContactId) * 31;
    }

    public final String toString() {
        return "UpdateContact(rawContactId=" + this.rawContactId + ", row=" + this.row + ")";
    }
}
