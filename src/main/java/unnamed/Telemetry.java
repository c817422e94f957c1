package unnamed;

import kotlin.jvm.functions.Function0;

/** Records an event worth keeping in the log at INFO. */
public final class Telemetry {
    private Telemetry() {
    }

    public static void record(Logger logger, Function0 message) {
        logger.log(LogLevel.INFO, null, message);
    }
}
