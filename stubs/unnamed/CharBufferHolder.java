// Stands in for vinnie's package-private reader internals as CharStreamReader (a copy of vinnie's
// VObjectReader) builds them: the holder of the reader's character buffer (kind 1).
package unnamed;

public final class CharBufferHolder {
    public final StringBuilder buffer = new StringBuilder();
    public final byte kind;

    public CharBufferHolder(byte kind) {
        this.kind = kind;
    }
}
