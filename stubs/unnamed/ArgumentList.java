package unnamed;

/**
 * Stands in for androidx.sqlite's SupportSQLiteQuery (SQL text, argument count, bind the arguments)
 * under the names TaggedHolder gives it.
 */
public interface ArgumentList {
    String getLabel();

    int getLength();

    void writeTo(ValueWriter value);
}
