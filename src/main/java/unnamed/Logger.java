package unnamed;

import kotlin.jvm.functions.Function0;

/** The app's logger: the message is rendered only when the record is kept. */
public interface Logger {
    void log(LogLevel level, Throwable thrown, Function0 message);
}
