// Stands in for okio's ByteString (ByteStrings, a copy of okio's ByteString companion, builds it;
// ByteSink.writeImmutableBytes takes it): the bytes and the cached UTF-8 text.
package unnamed;

public class ImmutableBytes {
    public final byte[] data;
    public String utf8;

    public ImmutableBytes(byte[] data) {
        this.data = data;
    }
}
