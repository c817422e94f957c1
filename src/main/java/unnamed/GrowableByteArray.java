/*
 * Byte buffer with a logical length: ensureCapacity grows storage to at least the requested size,
 * and build copies exactly length bytes into a BytesResult.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableByteArray extends ArrayBase {
    public byte[] buffer;
    public int length;

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        byte[] old = this.buffer;
        // Grows to the larger of double the old size and the request; e.g. 8 bytes asked for 10
        // grows to 16, asked for 20 grows to 20.
        if (old.length < minCapacity) {
            int doubled = old.length << 1;
            this.buffer = Arrays.copyOf(old, minCapacity < doubled ? doubled : minCapacity);
        }
    }

    @Override
    public final Object build() {
        byte[] bytes = Arrays.copyOf(this.buffer, this.length);
        return new BytesResult(bytes);
    }
}
