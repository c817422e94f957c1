/*
 * A small value type for an input kind, stored as one byte. Equality and hashing use only that
 * byte, and toString names 1 as Touch, 2 as Keyboard and any other value as Error.
 */
package unnamed;

public final class InputSource2 {
    public static final InputSource2Companion Companion = new InputSource2Companion();
    public final byte value;

    public InputSource2(int i) {
        // The int is narrowed to a byte, so 257 becomes 1 and prints as Touch.
        this.value = (byte) i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InputSource2) {
            return this.value == ((InputSource2) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int i = this.value;
        return i != 1 ? i != 2 ? "Error" : "Keyboard" : "Touch";
    }
}
