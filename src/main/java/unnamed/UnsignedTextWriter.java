/*
 * Writes byte, short, int and long values as their unsigned decimal text. The text goes through
 * writeString when unsigned is true and through writeUnquoted otherwise.
 */
package unnamed;

public final class UnsignedTextWriter extends JsonValueWriter {

    public final boolean unsigned;

    public UnsignedTextWriter(ByteWriterSink sink, boolean unsigned) {
        super(sink);
        this.unsigned = unsigned;
    }

    @Override
    public final void writeByte(byte value) {
        // Masking with 0xFF turns negatives into their unsigned value; for example, -1 becomes
        // "255".
        String str = String.valueOf(value & 0xFF);
        if (this.unsigned) {
            writeString(str);
        } else {
            writeUnquoted(str);
        }
    }

    @Override
    public final void writeInt(int value) {
        // For example, -1 becomes "4294967295".
        String str = Integer.toUnsignedString(value);
        if (this.unsigned) {
            writeString(str);
        } else {
            writeUnquoted(str);
        }
    }

    @Override
    public final void writeLong(long value) {
        String str = Long.toUnsignedString(value);
        if (this.unsigned) {
            writeString(str);
        } else {
            writeUnquoted(str);
        }
    }

    @Override
    public final void writeShort(short value) {
        // Masking with 0xFFFF turns -1 into "65535".
        String str = String.valueOf(value & 0xFFFF);
        if (this.unsigned) {
            writeString(str);
        } else {
            writeUnquoted(str);
        }
    }
}
