// Stands in for okio's ByteString as ByteSink.writeImmutableBytes's argument; no member is called.
package unnamed;

public class ImmutableBytes {
}
