/*
 * One abstract method takes a level, an optional throwable and a message supplier; the static
 * helpers bypass any instance and write to android.util.Log under the tag "Logger".
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The app's logger: the message is rendered only when the record is kept. */
public interface Logger {
    void log(LogLevel level, Throwable thrown, Function0 message);

    /** A library notice with no logger of the app's at hand (MultiTask's copied library cases). */
    static void info(String message) {
        android.util.Log.i("Logger", message);
    }

    static void warn(String message) {
        android.util.Log.w("Logger", message);
    }
}
