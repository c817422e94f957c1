// Stands in for kotlin.UByteArray as a boxed value (its boxing constructor is not callable from Java): the
// bytes GrowableByteArray builds.
package unnamed;

public final class BytesResult {
    public final byte[] storage;

    public BytesResult(byte[] storage) {
        this.storage = storage;
    }
}
