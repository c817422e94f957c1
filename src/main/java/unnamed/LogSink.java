/*
 * The throwable summary may be null; LogSinks.DEFAULT then writes the message alone.
 */
package unnamed;

/** Where a logger's already redacted records go. */
public interface LogSink {
    void write(LogLevel level, String tag, String message, String throwableSummary);
}
