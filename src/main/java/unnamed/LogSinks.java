/*
 * Holds the one built-in sink, which maps each LogLevel onto the matching android.util.Log method.
 */
package unnamed;

import android.util.Log;

/** The sinks loggers are built with. */
public final class LogSinks {
    /** Android's log, the throwable summary appended to the message. */
    public static final LogSink DEFAULT = new LogSink() {
        @Override
        public void write(LogLevel level, String tag, String message, String throwableSummary) {
            // With a summary, "sync failed" and "IOException" become "sync failed | IOException";
            // without one the message goes out unchanged.
            String text = throwableSummary == null ? message : message + " | " + throwableSummary;
            switch (level) {
                case DEBUG:
                    Log.d(tag, text);
                    break;
                case INFO:
                    Log.i(tag, text);
                    break;
                case WARN:
                    Log.w(tag, text);
                    break;
                // ERROR takes this default branch and is written with Log.e.
                default:
                    Log.e(tag, text);
                    break;
            }
        }
    };

    private LogSinks() {
    }
}
