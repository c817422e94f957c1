/*
 * Static shortcuts for Java callers: each passes its fixed level and a null throwable to
 * Logger.log and never evaluates the message itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A Logger's records without a throwable, one method per level. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void info(Logger logger, Function0 message) {
        logger.log(LogLevel.INFO, null, message);
    }

    public static void warn(Logger logger, Function0 message) {
        logger.log(LogLevel.WARN, null, message);
    }

    public static void error(Logger logger, Function0 message) {
        logger.log(LogLevel.ERROR, null, message);
    }
}
