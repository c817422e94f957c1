// Stands in for vinnie's package-private reader state (VObjectReader's Context) as CharStreamReader builds it
// over the reader's character buffer; nothing calls a member.
package unnamed;

public final class Tokenizer {
    public final StringBuilder buffer;

    public Tokenizer(StringBuilder buffer) {
        this.buffer = buffer;
    }
}
