/*
 * Represents a failed Instant parse as a TemporalAccess value whose toInstant throws
 * DateTimeException. The message names the label and the source text, shortened by
 * ContactProjections.truncate with a limit of 64. Kind 0 comes from the two-string constructor.
 * Kind 1 takes its label from a ParseContext and a message, optionally formatted with
 * String.format, and changes toString.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.Instant;

public final class InstantParseError implements TemporalAccess {
    public final String label;
    public final String source;
    public final byte kind;

    public InstantParseError(String str, String str2) {
        this.kind = (byte) 0;
        this.label = str;
        this.source = str2;
    }

    public InstantParseError(ParseContext context, String s, Object[] objArr) {
        this.kind = (byte) 1;
        this.label = (String) context.getLabel();
        this.source = String.format(s, objArr);
    }

    public InstantParseError(ParseContext context, String s) {
        this.kind = (byte) 1;
        this.label = (String) context.getLabel();
        this.source = s;
    }

    @Override
    public Instant toInstant() {
        throw new DateTimeException(this.label + " when parsing an Instant from \"" + ContactProjections.truncate(64, this.source) + '\"');
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                // Only kind 1 prints as <label>: message; kind 0 falls back to Object's default
                // toString.
                return "<" + this.label + ">: " + this.source;
            default:
                return super.toString();
        }
    }
}
