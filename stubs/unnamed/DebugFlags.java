package unnamed;

/**
 * Stands in for concurrent-futures' AbstractResolvableFuture.GENERATE_CANCELLATION_CAUSES (CancelState is its
 * Cancellation): off unless the system property asks for cancellation causes.
 */
public final class DebugFlags {
    public static final boolean enabled = Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));

    private DebugFlags() {
    }
}
