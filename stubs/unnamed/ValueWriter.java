package unnamed;

/**
 * Stands in for androidx.sqlite's SupportSQLiteProgram (bind by 1-based index).
 */
public interface ValueWriter {
    void writeLong(int index, long value);

    void writeInt(int index, int value);

    void writeString(int index, String value);

    void writeBlob(int index, byte[] value);

    void writeNull(int index);
}
